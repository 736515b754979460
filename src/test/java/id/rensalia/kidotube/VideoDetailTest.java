/*
 * Opens the video detail screen from the first channel's video list and from its first playlist,
 * checking the player URL, the three text fields and the interstitial counter in shared
 * preferences. Each tap only records an intent, and the helper builds the detail activity from it,
 * which is the step that counts a view: one per opened video. The full-screen test calls the
 * player's WebChromeClient callbacks directly and checks that the custom view replaces the content
 * and then goes away.
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import id.rensalia.kidotube.data.video.VideoItem;
import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private final StubServer server = startServer();

    @After
    public void tearDown() throws Exception {
        finish(server);
    }

    /** Taps the row and opens the video detail that the tap asks for. */
    private static VideoDetailActivity open(HomepageActivity activity, RecyclerView list) {
        clickFirstRow(list, Resources.ViewIds.tvVideoTitle);
        // Robolectric records the started intent without running it; building the activity from
        // that intent does what the tap would.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    private static String text(VideoDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Reads the counter the detail screen increments, with 0 when none was stored.
     */
    private static int counter(Context context) {
        return context.getSharedPreferences("kidotube_app_pref", Context.MODE_PRIVATE)
                .getInt("kidotube_interstitial_counter", 0);
    }

    @Test
    public void aSearchResultAndAPlaylistItemEachPlayTheirVideoAndCountOnce() {
        HomepageActivity activity = startHomepage();
        openChannel(activity, 0);
        // The channel's Videos tab list; its first row is the newest search result.
        VideoDetailActivity result = open(activity, activity.findViewById(Resources.ViewIds.rvVideoList));
        WebView player = result.findViewById(Resources.ViewIds.ytVideoDetailPlayer);
        // The id is read back from the parcelled extra, so the URL check holds for whichever video
        // the row carried.
        String videoId = result.getIntent().<VideoItem>getParcelableExtra("extra_video_item").getVideoId();
        assertEquals("https://www.youtube.com/embed/" + videoId, shadowOf(player).getLastLoadedUrl());
        assertEquals("Counting Song: Twenty-Two", text(result, Resources.ViewIds.tvVideoDetailTitle));
        assertEquals("Counting Songs", text(result, Resources.ViewIds.tvVideoDetailLecture));
        assertEquals("Counting Song: Twenty-Two - a made-up video from Counting Songs.",
                text(result, Resources.ViewIds.tvVideoDetailDescription));
        // One detail opened so far, so the counter is 1; the playlist item below takes it to 2.
        assertEquals(1, counter(activity));

        openFirstPlaylist(activity);
        // The playlist's video list is the third fragment, present only once its transaction has
        // run.
        waitUntil("the playlist's videos", () -> activity.getSupportFragmentManager().getFragments().size() == 3);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        VideoDetailActivity item = open(activity, fragments.get(2).getView().findViewById(Resources.ViewIds.rvVideoList));
        assertEquals("https://www.youtube.com/embed/mKXPDZpAemm",
                shadowOf((WebView) item.findViewById(Resources.ViewIds.ytVideoDetailPlayer)).getLastLoadedUrl());
        assertEquals("Counting Song: One", text(item, Resources.ViewIds.tvVideoDetailTitle));
        assertEquals(2, counter(activity));
    }

    @Test
    public void fullScreenHidesTheViewsAndSystemBarsThenBringsThemBack() {
        HomepageActivity activity = startHomepage();
        openChannel(activity, 0);
        VideoDetailActivity detail = open(activity, activity.findViewById(Resources.ViewIds.rvVideoList));
        WebView player = detail.findViewById(Resources.ViewIds.ytVideoDetailPlayer);
        WebChromeClient chrome = shadowOf(player).getWebChromeClient();
        View decor = detail.getWindow().getDecorView();
        // A plain view given to the chrome client as the full-screen content.
        View custom = new View(detail);
        int[] ids = {Resources.ViewIds.tvVideoDetailTitle, Resources.ViewIds.tvVideoDetailLecture,
                Resources.ViewIds.tvVideoDetailDescription};

        // The callback is empty because the test ends full screen through onHideCustomView, not
        // through it.
        chrome.onShowCustomView(custom, () -> { });
        // The exact flag value is compared, so adding or dropping any system UI flag fails the
        // test.
        assertEquals(5894, decor.getSystemUiVisibility());
        assertSame(detail.findViewById(android.R.id.content), custom.getParent());
        for (int id : ids) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }

        chrome.onHideCustomView();
        assertEquals(256, decor.getSystemUiVisibility());
        // Leaving full screen must detach the custom view and bring the three text views back.
        assertEquals(null, custom.getParent());
        for (int id : ids) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
    }
}
