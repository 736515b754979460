/*
 * Drives the homepage into the first channel's detail and checks its toolbar, its two tabs and
 * page-by-page loading of playlists and of a playlist's videos, counting the server requests each
 * list makes. The server is started in a field initializer, so each test gets its own, and
 * tearDown stops it. The second test also checks that back and up each pop one level and restore
 * the title and up arrow of the screen they return to.
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.video.list.VideoListFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelDetailTest {
    private final StubServer server = startServer();

    @After
    public void tearDown() throws Exception {
        finish(server);
    }

    @Test
    public void aTappedChannelShowsItsTabsAndPlaylistsPageByPage() {
        HomepageActivity activity = startHomepage();
        openChannel(activity, 0);
        assertEquals("Counting Songs", toolbarTitle(activity));
        assertTrue(upArrowShown(activity));
        TabLayout tabs = activity.findViewById(Resources.ViewIds.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Videos", tabs.getTabAt(0).getText().toString());
        assertEquals("Playlists", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        RecyclerView playlists = activity.findViewById(Resources.ViewIds.rvListPlaylist);
        // 25 playlists arrive in pages of ten: 10 rows, then 20 after one scroll to the end, then
        // 25 after a second, which is three requests.
        waitForRows(playlists, 10);
        assertEquals("All Counting Songs", rowTexts(playlists, Resources.ViewIds.tvPlaylistName).get(0));
        scrollToEnd(playlists);
        waitForRows(playlists, 20);
        scrollToEnd(playlists);
        waitForRows(playlists, 25);
        // Scrolling on once all 25 rows are in must not ask for more; the request count of exactly
        // 3 below proves it.
        scrollToEnd(playlists);
        scrollToEnd(playlists);
        assertEquals(3, requests(server, "/youtube/v3/playlists"));
        assertEquals(25, playlists.getAdapter().getItemCount());
    }

    @Test
    public void aTappedPlaylistListsItsVideosPageByPageAndBackAndUpRestoreTheTitles() {
        HomepageActivity activity = startHomepage();
        openChannel(activity, 0);
        openFirstPlaylist(activity);

        // The playlist's list is added by a fragment transaction, so it becomes the last fragment
        // only after that has run.
        waitUntil("the playlist's list", () -> lastFragment(activity) instanceof VideoListFragment);
        assertEquals("All Counting Songs", toolbarTitle(activity));
        RecyclerView videos = lastFragment(activity).getView().findViewById(Resources.ViewIds.rvVideoList);
        waitForRows(videos, 10);
        assertEquals("Counting Song: One", rowTexts(videos, Resources.ViewIds.tvVideoTitle).get(0));
        scrollToEnd(videos);
        waitForRows(videos, 20);
        scrollToEnd(videos);
        waitForRows(videos, 25);
        scrollToEnd(videos);
        assertEquals(3, requests(server, "/youtube/v3/playlistItems"));

        // Back pops only the playlist's list, so the channel's name and up arrow come back rather
        // than the homepage's.
        activity.onBackPressed();
        idle();
        assertEquals("Counting Songs", toolbarTitle(activity));
        assertTrue(upArrowShown(activity));

        // Up from the channel detail returns to the homepage: the app name and no arrow.
        activity.onSupportNavigateUp();
        idle();
        assertEquals("KidoTube", toolbarTitle(activity));
        assertFalse(upArrowShown(activity));
    }

    /**
     * Returns the most recently added fragment; an empty list throws IndexOutOfBoundsException.
     */
    private static Fragment lastFragment(HomepageActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }
}
