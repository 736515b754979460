/*
 * Declares one inject method per screen (two activities, three fragments). DaggerAppComponent
 * implements it by building each screen's presenter and, for the fragments, its adapter.
 */
package id.rensalia.kidotube.di.component;

import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.video.channel.ListChannelFragment;
import id.rensalia.kidotube.ui.video.playlist.PlaylistFragment;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailActivity;
import id.rensalia.kidotube.ui.video.list.VideoListFragment;

public interface ActivityComponent {
    void inject(HomepageActivity homepageActivity);
    void inject(ListChannelFragment channelFragment);
    void inject(PlaylistFragment playlistFragment);
    void inject(VideoListFragment videoListFragment);
    void inject(VideoDetailActivity videoDetailActivity);
}
