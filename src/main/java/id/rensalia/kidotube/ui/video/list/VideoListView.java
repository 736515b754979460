/*
 * Driven by VideoListPresenter: showProgress before each page, then hideProgress with showVideos
 * for a first page, showMoreVideos for a later one, or showError.
 */
package id.rensalia.kidotube.ui.video.list;

import id.rensalia.kidotube.data.video.VideoItem;
import id.rensalia.kidotube.ui.base.MvpView;

import java.util.List;

/**
 * A list of videos shown page by page: the first page replaces the list, later pages append.
 */
public interface VideoListView extends MvpView {
    void showError(Throwable throwable);

    void showVideos(List<VideoItem> listData);

    void showProgress();

    void hideProgress();

    void showMoreVideos(List<VideoItem> listData);
}
