/*
 * Driven by PlaylistPresenter: showLoading before each page, then hideLoading with showPlaylists
 * for the first page, appendPlaylists for later ones, or showError.
 */
package id.rensalia.kidotube.ui.video.playlist;

import id.rensalia.kidotube.data.video.PlaylistItem;
import id.rensalia.kidotube.ui.base.MvpView;

import java.util.List;

/**
 * A channel's playlists shown page by page: the first page replaces the list, later pages append.
 */
public interface PlaylistView extends MvpView {
    void showError(Throwable throwable);

    void showPlaylists(List<PlaylistItem> listData);

    void showLoading();

    void hideLoading();

    void appendPlaylists(List<PlaylistItem> listData);
}
