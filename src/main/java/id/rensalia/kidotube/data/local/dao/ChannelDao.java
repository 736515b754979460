package id.rensalia.kidotube.data.local.dao;

import b.a.f_2;

import id.rensalia.kidotube.data.local.statistics.ChannelEntity;

import java.util.List;

/**
 * Reads all stored channels and inserts new ones; ChannelDaoImpl implements it.
 */
public interface ChannelDao {

    f_2<List<ChannelEntity>> getChannels();

    void insert(ChannelEntity... channelItems);
}
