/*
 * Sets a VideoDetailActivity's presenter by writing its public field.
 */
package id.rensalia.kidotube.ui.video.detail_video;

public final class VideoDetailBinder {
    public static void setPresenter(VideoDetailActivity activity, VideoDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
