/*
 * Covers the channel's video list and the interstitial ad flow. The first test pages through 25
 * search results and then refreshes to get the first page again. The second opens three videos and
 * then a playlist, which must show the interstitial and reset its counter. The third drives
 * VideoListPresenter directly with a preset counter to show when an ad is requested and that
 * releaseAds keeps a pending load from reaching the callback. The counter lives in the app's
 * shared preferences under the key read by counter().
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.di.component.ApplicationComponent;
import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailActivity;
import id.rensalia.kidotube.ui.video.list.VideoListFragment;
import id.rensalia.kidotube.ui.video.list.VideoListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private final StubServer server = startServer();

    @After
    public void tearDown() throws Exception {
        finish(server);
    }

    /**
     * Opens the first channel and waits for the first ten rows of its Videos tab.
     */
    private static RecyclerView channelVideos(HomepageActivity activity) {
        openChannel(activity, 0);
        RecyclerView videos = activity.findViewById(Resources.ViewIds.rvVideoList);
        waitForRows(videos, 10);
        return videos;
    }

    @Test
    public void aChannelsVideosShowNewestFirstPageByPageAndAPullShowsTheFirstPageAgain() {
        HomepageActivity activity = startHomepage();
        RecyclerView videos = channelVideos(activity);
        // Newest first: Twenty-Two comes before Eleven.
        assertEquals(Arrays.asList("Counting Song: Twenty-Two", "Counting Song: Eleven"),
                rowTexts(videos, Resources.ViewIds.tvVideoTitle).subList(0, 2));
        assertEquals("Counting Songs", rowTexts(videos, Resources.ViewIds.tvVideoLecture).get(0));

        scrollToEnd(videos);
        waitForRows(videos, 20);
        scrollToEnd(videos);
        waitForRows(videos, 25);
        scrollToEnd(videos);
        // 10, then 10, then 5 rows, so three search requests.
        assertEquals(3, requests(server, "/youtube/v3/search"));

        // Index-based path: the channel detail is the activity's second fragment, and its first
        // child is the video list; reordering either breaks this cast.
        VideoListFragment list = (VideoListFragment) activity.getSupportFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments().get(0);
        // Refresh asks for the first page again, which makes the fourth search request.
        list.onRefresh();
        waitForRows(videos, 10);
        // The list was left scrolled to the end, so it is scrolled back and laid out before the
        // first row is read.
        videos.scrollToPosition(0);
        idle();
        assertEquals("Counting Song: Twenty-Two", rowTexts(videos, Resources.ViewIds.tvVideoTitle).get(0));
        assertEquals(4, requests(server, "/youtube/v3/search"));
    }

    @Test
    public void theInterstitialShowsOnceThreeVideosWereOpenedAndResetsTheCounter() {
        HomepageActivity activity = startHomepage();
        RecyclerView videos = channelVideos(activity);
        for (int i = 0; i < 3; i++) {
            click(videos.findViewHolderForAdapterPosition(i).itemView);
            // Building the detail from each recorded intent is what counts the view, so three
            // builds make the counter 3 with no ad shown yet.
            Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        }
        assertEquals(3, counter());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Opening the playlist's list runs the interstitial check; with the counter at 3 the ad
        // loads on the main looper and shows, and the counter drops to 0.
        openFirstPlaylist(activity);
        waitUntil("the interstitial", () -> ShadowDialog.getLatestDialog() != null);

        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        ViewGroup content = interstitial.findViewById(android.R.id.content);
        // The interstitial in these tests is a dialog whose content is a single TextView reading
        // "Ad".
        assertEquals("Ad", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(0, counter());
    }

    @Test
    public void theInterstitialIsAskedForOnlyPastTwoAndNotHandedOnAfterReleaseAds() {
        ApplicationComponent app = ((KidoTubeApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Built from the application's own component so it uses the real repository, ad manager
        // and schedulers, with no view attached.
        VideoListPresenter presenter = new VideoListPresenter(app.repository(), app.adManager(), app.schedulerProvider());
        List<InterstitialAd> loaded = new ArrayList<>();
        AdManager.InterstitialCallback callback = new AdManager.InterstitialCallback() {
            @Override
            public void onLoaded(InterstitialAd interstitialAd) {
                loaded.add(interstitialAd);
            }

            @Override
            public void onFailed() {
            }
        };
        Context context = RuntimeEnvironment.getApplication();

        // commit writes synchronously, so the presenter reads the new value on the next line.
        prefs().edit().putInt("kidotube_interstitial_counter", 2).commit();
        // At 2 nothing is requested and the counter is left as it was, so an ad is asked for only
        // once the counter is above 2.
        presenter.showInterstitialAd(context, callback);
        idle();
        assertTrue(loaded.isEmpty());
        assertEquals(2, counter());

        prefs().edit().putInt("kidotube_interstitial_counter", 3).commit();
        presenter.showInterstitialAd(context, callback);
        // At 3 the counter is reset as soon as the ad is asked for, and releaseAds runs before
        // idle delivers the posted load, so the callback must never receive it.
        presenter.releaseAds();
        idle();
        assertTrue(loaded.isEmpty());
        assertEquals(0, counter());
    }

    /**
     * The same preferences file and key the app uses for its interstitial counter.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("kidotube_app_pref", Context.MODE_PRIVATE);
    }

    private static int counter() {
        return prefs().getInt("kidotube_interstitial_counter", 0);
    }
}
