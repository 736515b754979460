/*
 * Sets a VideoListFragment's presenter and video adapter by writing its fields directly.
 */
package id.rensalia.kidotube.ui.video.list;

public final class VideoListBinder {
    public static void setPresenter(VideoListFragment fragment, VideoListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setAdapter(VideoListFragment fragment, VideoListAdapter adapter) {
        fragment.videoAdapter = adapter;
    }
}
