/*
 * Home screen that sets up the toolbar, shows the channel list fragment, and hands update checks
 * and banner ads to HomepagePresenter. onCreate must inject the presenter before using it and set
 * the layout before any view lookup. The presenter is attached in onCreate and detached in
 * onDestroy. Back and up navigation look at the top fragment after the default back handling, to
 * restore the channel view or the default toolbar. Menu items for share, rating, suggestions and
 * about go to helper functions.
 */
package id.rensalia.kidotube.ui.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import id.rensalia.kidotube.R;
import id.rensalia.kidotube.Resources;
import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.di.component.ActivityComponent;
import id.rensalia.kidotube.ui.base.BaseActivity;
import id.rensalia.kidotube.ui.video.DetailChannelFragment;
import id.rensalia.kidotube.ui.video.channel.ListChannelFragment;
import id.rensalia.kidotube.utils.FragmentTransactionKt;

import java.util.HashMap;

import kotlin.Unit;

public final class HomepageActivity extends BaseActivity implements HomepageView {
    /**
     * Set from outside, as HomepageInjector does; onCreate reads it right after injection, so it
     * must be set by then.
     */
    public HomepagePresenter presenter;
    /**
     * Separate from BaseActivity's cache, because the override below replaces the base lookup
     * entirely.
     */
    private HashMap<Integer, View> viewCache;

    // Bit 1 of the mask selects the default title, bit 2 the default homeUp flag
    public static void setupToolbar(HomepageActivity activity, String toolbarTitle, boolean homeUp, int mask,
            Object any) {
        // With mask 3 both bits are set, so the title becomes the app name and homeUp becomes
        // false whatever was passed. With mask 0 both arguments are used as given.
        if ((mask & 1) != 0) {
            toolbarTitle = activity.getString(R.string.app_name);
        }
        activity.setupToolbar(toolbarTitle, (mask & 2) != 0 ? false : homeUp);
    }

    public final void setupToolbar(String toolbarTitle, boolean homeUp) {
        // Needs setContentView to have run first, or the toolbar lookup finds nothing.
        Toolbar toolbar = (Toolbar) findCachedViewById(Resources.ViewIds.toolbar);
        toolbar.setTitle(toolbarTitle);
        // setSupportActionBar must run before getSupportActionBar, which returns the
        // toolbar-backed bar from then on.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeUp);
            actionBar.setDisplayShowHomeEnabled(homeUp);
        }
    }

    @Override
    public View findCachedViewById(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same path as the back button; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, so the fragment checked below is the one left on top
        // after any back-stack pop.
        super.onBackPressed();
        int index = getSupportFragmentManager().getFragments().size() - 1;
        Fragment fragment = getSupportFragmentManager().getFragments().get(index);
        // When back lands on a channel detail, the fragment runs openChannel. When it lands on the
        // channel list, the toolbar is reset to the app name with no up arrow.
        if (fragment instanceof DetailChannelFragment) {
            ((DetailChannelFragment) fragment).openChannel();
            return;
        }
        if (fragment instanceof ListChannelFragment) {
            setupToolbar(this, null, false, 3, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before presenter is used further down.
        ActivityComponent activityComponent = getAppComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
        }
        setContentView(R.layout.activity_homepage);
        setupToolbar(this, null, false, 3, null);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The list fragment goes in with replace under its log tag, so a second commit would swap
        // it rather than stack another copy.
        FragmentTransactionKt.commitFragment(fragmentManager,
                transaction -> {
                    transaction.replace(R.id.fragmentContainer, new ListChannelFragment(),
                            ListChannelFragment.Companion.getLogTag());
                    return Unit.INSTANCE;
                }, false);
        // Attached before the update check and ad load so the presenter has a view while they run.
        presenter.attachView(this);
        presenter.checkForUpdate();
        // On success the banner area is cleared before the new ad is added, so only one ad shows.
        // On failure the area is cleared and its container is passed to hide.
        presenter.loadBannerAd(this, new AdManager.BannerCallback() {
            @Override
            public void onLoaded(AdView adView) {
                ((LinearLayout) findCachedViewById(Resources.ViewIds.bannerContent)).removeAllViews();
                ((LinearLayout) findCachedViewById(Resources.ViewIds.bannerContent)).addView(adView);
                RelativeLayout bannerContainer = (RelativeLayout) findCachedViewById(Resources.ViewIds.bannerContainer);
                FragmentTransactionKt.show(bannerContainer);
            }

            @Override
            public void onFailed() {
                ((LinearLayout) findCachedViewById(Resources.ViewIds.bannerContent)).removeAllViews();
                RelativeLayout bannerContainer = (RelativeLayout) findCachedViewById(Resources.ViewIds.bannerContainer);
                FragmentTransactionKt.hide(bannerContainer);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homepage_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId = item != null ? item.getItemId() : null;
        // A null item gives a null id, fails every test and goes to the superclass. Otherwise the
        // first matching id runs its helper and returns true.
        if (itemId == null || itemId.intValue() != R.id.menu_share) {
            if (itemId == null || itemId.intValue() != R.id.menu_rate_app) {
                if (itemId == null || itemId.intValue() != R.id.menu_send_suggestion) {
                    if (itemId == null || itemId.intValue() != R.id.menu_about) {
                        return super.onOptionsItemSelected(item);
                    }
                    FragmentTransactionKt.showAbout(this);
                    return true;
                }
                FragmentTransactionKt.sendSuggestion(this);
                return true;
            }
            FragmentTransactionKt.rateApp(this);
            return true;
        }
        FragmentTransactionKt.shareApp(this);
        return true;
    }
}
