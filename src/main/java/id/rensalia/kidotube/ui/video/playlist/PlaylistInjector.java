/*
 * Sets a PlaylistFragment's presenter and playlist adapter by writing its fields directly.
 */
package id.rensalia.kidotube.ui.video.playlist;

public final class PlaylistInjector {
    public static void injectPresenter(PlaylistFragment fragment, PlaylistPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setAdapter(PlaylistFragment fragment, PlaylistAdapter adapter) {
        fragment.playlistAdapter = adapter;
    }
}
