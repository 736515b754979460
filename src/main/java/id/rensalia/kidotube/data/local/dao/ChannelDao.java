/*
 * Declares channel storage: a Flowable of all stored channels, and batch insertion.
 */
package id.rensalia.kidotube.data.local.dao;

import io.reactivex.Flowable;

import id.rensalia.kidotube.data.local.statistics.ChannelEntity;

import java.util.List;

public interface ChannelDao {

    Flowable<List<ChannelEntity>> getChannels();

    void insert(ChannelEntity... channelItems);
}
