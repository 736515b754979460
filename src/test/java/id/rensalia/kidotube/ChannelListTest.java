/*
 * Checks the channel grid on the homepage from fetch to display. A first start requests the
 * channels once and stores them in the app's database, and a second activity then shows the stored
 * rows without a new request. With the server down, the app must toast, enable pull-to-refresh and
 * report no unhandled Rx error; a refresh after the server is back fills the grid. A presenter
 * detached mid-load must get no further view calls. tearDown resets RxJavaPlugins so the error
 * handler set by one test does not carry into the next.
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import id.rensalia.kidotube.di.component.ApplicationComponent;
import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.video.channel.ChannelPresenter;
import id.rensalia.kidotube.ui.video.channel.ChannelView;
import id.rensalia.kidotube.ui.video.channel.ListChannelFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * Not final because the refresh test replaces it with a server on the same port, and tearDown
     * must stop that one.
     */
    private StubServer server = startServer();

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        finish(server);
    }

    private static RecyclerView channelList(HomepageActivity activity) {
        return activity.findViewById(Resources.ViewIds.rvVideoChannel);
    }

    @Test
    public void channelsAreFetchedOnceStoredAndShownTwoToARow() throws Exception {
        HomepageActivity first = startHomepage();
        waitUntil("the channels", () -> channelList(first).getAdapter().getItemCount() == 8);

        RecyclerView list = channelList(first);
        // Two spans in the grid layout is what puts two channels on each row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Counting Songs", "Animal Friends"),
                rowTexts(list, Resources.ViewIds.tvChannelName).subList(0, 2));
        List<String> stored = new ArrayList<>();
        // Reading channel_item directly proves the channels were written to storage, not just held
        // in the adapter; try-with-resources closes the cursor even if an assertion throws.
        try (Cursor cursor = database().query("SELECT title FROM channel_item", null)) {
            while (cursor.moveToNext()) {
                stored.add(cursor.getString(0));
            }
        }
        assertEquals(8, stored.size());
        assertEquals("Garden Bugs", stored.get(7));
        assertEquals(1, requests(server, "/youtube/v3/channels"));

        // A second activity in the same application shares the database, so a request count still
        // at 1 shows the channels were read from storage.
        HomepageActivity second = startHomepage();
        waitUntil("the stored channels", () -> channelList(second).getAdapter().getItemCount() == 8);
        assertEquals(1, requests(server, "/youtube/v3/channels"));
    }

    @Test
    public void unreachableServerToastsAndEnablesRefreshThenAPullShowsTheChannels() throws Exception {
        // An error that no subscriber handles would take the app down on a device.
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.port();
        server.stop();
        HomepageActivity activity = startHomepage();
        waitUntil("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);

        SwipeRefreshLayout refresh = activity.findViewById(Resources.ViewIds.srlVideoChannel);
        // Refresh is enabled only after the failed load; after the successful refresh below it
        // must be off and no longer spinning.
        assertTrue(refresh.isEnabled());
        assertEquals(0, channelList(activity).getAdapter().getItemCount());

        server = StubServer.start(port);
        ListChannelFragment fragment = (ListChannelFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ListChannelFragment.Companion.getLogTag());
        // Calls the refresh handler directly instead of simulating a swipe gesture.
        fragment.onRefresh();
        waitUntil("the channels", () -> channelList(activity).getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("Counting Songs", "Animal Friends"),
                rowTexts(channelList(activity), Resources.ViewIds.tvChannelName).subList(0, 2));
        assertFalse(refresh.isEnabled());
        assertFalse(refresh.isRefreshing());
        assertEquals(new ArrayList<Throwable>(), unhandled);
    }

    @Test
    public void aDetachedViewGetsNothingOfALoadInFlight() throws Exception {
        ApplicationComponent app = ((KidoTubeApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
        ChannelPresenter presenter = new ChannelPresenter(app.repository(), app.schedulerProvider());
        List<String> calls = new ArrayList<>();
        // The proxy records each ChannelView method name and returns null, which works for void
        // methods; a method with a primitive return type would throw NullPointerException on
        // unboxing.
        presenter.attachView((ChannelView) Proxy.newProxyInstance(ChannelView.class.getClassLoader(),
                new Class<?>[] {ChannelView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        presenter.loadChannels("UC9CsZoTaHZqZjnNZv7v3T1g");
        presenter.detachView();
        // Idles for a full second without sleeping, giving the load time to complete and reach a
        // detached presenter.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        // showLoading is called before detach; any call recorded after it would mean the finished
        // load still reached the detached view.
        assertEquals(Arrays.asList("showLoading"), calls);
    }
}
