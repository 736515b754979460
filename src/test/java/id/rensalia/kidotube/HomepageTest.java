/*
 * Checks what the homepage does on start and what each toolbar menu item launches. The first test
 * waits for the update check and the stored category version, then checks the title, menu and
 * banner, and drives the banner's failure by calling its listener. The second clicks each menu
 * item and inspects the intent recorded by Robolectric, then turns on activity checking so
 * unresolvable intents fail as on a device; it then registers handlers one at a time to show the
 * fallback each item takes.
 */
package id.rensalia.kidotube;

import static id.rensalia.kidotube.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import id.rensalia.kidotube.ui.homepage.HomepageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    private final StubServer server = startServer();

    @After
    public void tearDown() throws Exception {
        finish(server);
    }

    @Test
    public void startShowsTheAppNameTheBannerAndStoresTheCategoryVersion() {
        HomepageActivity activity = startHomepage();
        // Both values land after start returns, so each is polled; the version is read with 0 as
        // its default, so a missing key keeps the wait going rather than throwing.
        waitUntil("the update check", () -> requests(server, "/app-resources/Muslimedia/updater.json") == 1);
        waitUntil("the stored version", () -> activity.getSharedPreferences("kidotube_app_pref", Context.MODE_PRIVATE)
                .getInt("video_category_version", 0) == 7);

        assertEquals("KidoTube", toolbarTitle(activity));
        assertFalse(upArrowShown(activity));
        Toolbar toolbar = activity.findViewById(Resources.ViewIds.toolbar);
        assertEquals("Send suggestion", toolbar.getMenu().findItem(R.id.menu_send_suggestion).getTitle().toString());

        LinearLayout bannerContent = activity.findViewById(Resources.ViewIds.bannerContent);
        View bannerContainer = activity.findViewById(Resources.ViewIds.bannerContainer);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        AdView banner = (AdView) bannerContent.getChildAt(0);
        // The AdView used here only ever reports success, so failure is simulated by calling the
        // listener directly; the app must then hide the container and remove the banner.
        banner.getAdListener().onAdFailedToLoad(3);
        assertEquals(View.GONE, bannerContainer.getVisibility());
        assertEquals(0, bannerContent.getChildCount());
    }

    @Test
    public void menuItemsShareRateSuggestAndShowAbout() {
        HomepageActivity activity = startHomepage();
        ShadowActivity shadow = shadowOf(activity);
        String storeLink = "https://play.google.com/store/apps/details?id=id.rensalia.kidotube";

        shadow.clickMenuItem(R.id.menu_share);
        // Each getNextStartedActivity call takes one recorded intent, so every click is followed
        // by exactly one read.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(storeLink + "\n\nWatch safe videos for kids with KidoTube.", share.getStringExtra(Intent.EXTRA_TEXT));

        // Before activity checking is on, Robolectric records any intent, so the market link is
        // what starts.
        shadow.clickMenuItem(R.id.menu_rate_app);
        assertEquals("market://details?id=id.rensalia.kidotube", shadow.getNextStartedActivity().getDataString());

        // From here on, an intent that no installed app takes fails as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web link gets a handler, so the market intent now fails to resolve and the
        // started intent must be the web link, the fallback.
        installActivityFor(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        shadow.clickMenuItem(R.id.menu_rate_app);
        assertEquals(storeLink, shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(R.id.menu_send_suggestion);
        // No app handles the mail intent yet, so the app toasts instead of starting anything.
        assertEquals("No email app is available", ShadowToast.getTextOfLatestToast());
        Intent mail = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("Suggestion for KidoTube")));
        // Registering the expected mail intent lets the next click resolve, and the recorded
        // intent's data must equal it, subject encoding included.
        installActivityFor(mail);
        shadow.clickMenuItem(R.id.menu_send_suggestion);
        assertEquals(mail.getData(), shadow.getNextStartedActivity().getData());

        shadow.clickMenuItem(R.id.menu_about);
        android.app.Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("v 1.0", ((TextView) about.findViewById(R.id.text_about_version)).getText().toString());
        click(about.findViewById(R.id.btn_about_close));
        assertFalse(about.isShowing());
    }

    /**
     * A ResolveInfo for an unrelated package makes the package manager resolve this intent, so
     * with activity checking on, starting it no longer fails.
     */
    private static void installActivityFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
