/*
 * Helps Robolectric tests drive the real app. A StubServer receives the app's requests, the
 * homepage is built from the app's actual wiring, and the helpers move through screens by tapping
 * views and waiting. The main looper is advanced by hand in small steps while background requests
 * run on real threads, so every wait polls a condition until a deadline. finish undoes what
 * startServer set and closes the database the repository holds.
 */
package id.rensalia.kidotube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.data.local.Database;
import id.rensalia.kidotube.ui.homepage.HomepageActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app as it joins itself, against the replacement server, and waits on the main looper.
 */
final class AppHarness {
    private AppHarness() {}

    /** Starts the replacement server and points the app's setting at it. */
    static StubServer startServer() {
        StubServer server = StubServer.start();
        // finish clears this same property name.
        System.setProperty("kidotube.server", server.url());
        return server;
    }

    static HomepageActivity startHomepage() {
        return Robolectric.buildActivity(HomepageActivity.class).setup().get();
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within the next 20 milliseconds of looper time,
        // which includes callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // Each round idles the looper and then sleeps 5 real milliseconds so background threads
        // can progress. After 15 seconds it fails, naming what it waited for. One last idle runs
        // anything posted as the condition turned true.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Requests that the server received whose path starts with the given one. */
    static long requests(StubServer server, String path) {
        // Counts by prefix, so a path also matches requests that carry a query string or a longer
        // path.
        return server.requests().stream().filter(r -> r.startsWith(path)).count();
    }

    static String toolbarTitle(HomepageActivity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(Resources.ViewIds.toolbar)).getTitle());
    }

    static boolean upArrowShown(HomepageActivity activity) {
        return ((Toolbar) activity.findViewById(Resources.ViewIds.toolbar)).getNavigationIcon() != null;
    }

    /** The text of the given view in each row that the list has laid out. */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are visited, so rows scrolled off screen are left out. Rows
        // without that text view, such as a loading footer, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Scrolls the list to its end, as a person would to reach the next page. */
    static void scrollToEnd(RecyclerView list) {
        // The jump brings the last position into layout, and the pixel scroll then moves further,
        // as a drag would.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 10000);
        idle();
    }

    /** Waits for the channel list and taps the channel at the given position. */
    static void openChannel(HomepageActivity activity, int position) {
        RecyclerView channels = activity.findViewById(Resources.ViewIds.rvVideoChannel);
        waitUntil("the channel rows", () -> !rowTexts(channels, Resources.ViewIds.tvChannelName).isEmpty());
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the position must be on screen.
        click(channels.findViewHolderForAdapterPosition(position).itemView);
        waitUntil("the channel detail", () -> activity.findViewById(Resources.ViewIds.tabs) != null);
    }

    /** In an open channel, switches to its playlists tab and taps the first playlist. */
    static void openFirstPlaylist(HomepageActivity activity) {
        ((TabLayout) activity.findViewById(Resources.ViewIds.tabs)).getTabAt(1).select();
        // Tab 1 is the playlists page, because ChannelPagerAdapter puts videos first and playlists
        // second.
        RecyclerView playlists = activity.findViewById(Resources.ViewIds.rvListPlaylist);
        clickFirstRow(playlists, Resources.ViewIds.tvPlaylistName);
    }

    /** Waits for a laid-out item row (a loading footer has no text view) and taps the first one. */
    static void clickFirstRow(RecyclerView list, int textId) {
        waitUntil("the rows", () -> !rowTexts(list, textId).isEmpty());
        click(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Waits until the list holds the given number of rows, footer left out. */
    static void waitForRows(RecyclerView list, int rows) {
        // getItemCount is FooterAdapter's, which counts the loading footer as one more row while
        // it is shown.
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static Database database() throws ReflectiveOperationException {
        VideoRepository repository = ((KidoTubeApp) RuntimeEnvironment.getApplication())
                .getApplicationComponent().repository();
        // The field is private, so it is looked up by name and opened with setAccessible.
        Field field = VideoRepository.class.getDeclaredField("database");
        field.setAccessible(true);
        return (Database) field.get(repository);
    }

    /** Stops the server, clears the setting and closes the app's database. */
    static void finish(StubServer server) throws ReflectiveOperationException {
        server.stop();
        System.clearProperty("kidotube.server");
        database().close();
    }
}
