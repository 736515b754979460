/*
 * ChannelPresenter calls these in a fixed order: showLoading first, then either hideLoading,
 * showChannels and showContent on success, or hideLoading, showError and showErrorState on
 * failure.
 */
package id.rensalia.kidotube.ui.video.channel;

import id.rensalia.kidotube.data.local.statistics.ChannelEntity;
import id.rensalia.kidotube.ui.base.MvpView;

import java.util.List;

/**
 * The channel list as ChannelPresenter drives it: loading, then the channels or the error.
 */
public interface ChannelView extends MvpView {
    void showError(Throwable throwable);

    void showChannels(List<ChannelEntity> listData);

    void showLoading();

    void hideLoading();

    void showErrorState();

    void showContent();
}
