package id.rensalia.kidotube.ads;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import id.rensalia.kidotube.data.local.AppPreferences;

/**
 * Manages ad-related logic: SDK initialization, a shared ad request, banner
 * loading and interstitial frequency tracking.
 *
 * Interstitial strategy: a counter lives in the app preferences and is
 * incremented by [incrementCounter]. Once the counter exceeds
 * [INTERSTITIAL_FREQUENCY], [showInterstitial] requests an interstitial and
 * the counter is reset to zero.
 */
public final class AdManager {

    // ── Ad Unit IDs ───────────────────────────────────────────────────────────
    private static final String PROD_BANNER_AD_UNIT_ID       = "YOUR_BANNER_AD_UNIT_ID";
    private static final String PROD_INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    // ── How many interactions before one interstitial fires ──────────────────
    // An interstitial is requested once the counter exceeds this value.
    private static final int INTERSTITIAL_FREQUENCY = 2;

    /**
     * The counter is stored under this key and read with a fallback of 0. Renaming the key makes
     * every existing count start again from that fallback.
     */
    private static final String KEY_INTERSTITIAL_CNT = "kidotube_interstitial_counter";

    private final AppPreferences sharedPrefs;
    private final AdRequest adRequest;

    // ── SDK initializer ──────────────────────────────────────────────────────

    public static final SdkInitializer sdkInitializer = new SdkInitializer();

    public static final class SdkInitializer {

        private SdkInitializer() {}

        public void initialize(final Application application) {
            MobileAds.initialize(application, "YOUR_ADMOB_APP_ID");
        }
    }

    public AdManager(AppPreferences mSharedPref) {
        this.sharedPrefs = mSharedPref;
        // Build one AdRequest instance and reuse it for every ad call.
        this.adRequest = new AdRequest.Builder().build();
    }

    // ── Interstitial counter ──────────────────────────────────────────────────

    /** Increment the navigation counter. */
    public void incrementCounter() {
        int count = sharedPrefs.getInt(KEY_INTERSTITIAL_CNT, 0);
        sharedPrefs.putInt(KEY_INTERSTITIAL_CNT, count + 1);
    }

    /** Resets the navigation counter to zero. */
    public void resetCounter() {
        sharedPrefs.putInt(KEY_INTERSTITIAL_CNT, 0);
    }

    // ── Show interstitial ─────────────────────────────────────────────────────

    public interface InterstitialCallback {
        void onLoaded(InterstitialAd interstitialAd);
        void onFailed();
    }

    /**
     * Requests an interstitial if the frequency threshold is met and hands it
     * to the callback, resetting the counter when the ad listener reports it.
     */
    public void showInterstitial(final Context context, final InterstitialCallback callback) {
        // Only request an ad once the counter has exceeded the threshold.
        int count = sharedPrefs.getInt(KEY_INTERSTITIAL_CNT, 0);
        // The test is strictly greater than. With INTERSTITIAL_FREQUENCY at 2, the counts 0, 1 and
        // 2 skip the request, and the first request is made at 3, after three increments from
        // zero. Below the threshold neither callback method is ever called.
        if (count > INTERSTITIAL_FREQUENCY) {
            // A fresh InterstitialAd is built on every qualifying call. This method only loads it
            // and hands it over; nothing here displays it.
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(PROD_INTERSTITIAL_AD_UNIT_ID);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The counter is reset only when an ad loads. A failed load leaves it above
                    // the threshold, so the next call requests again.
                    resetCounter();
                    if (callback != null)
                        callback.onLoaded(interstitialAd);
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    if (callback != null)
                        callback.onFailed();
                }
            });
            interstitialAd.loadAd(adRequest);
        }
    }

    // ── Banner loader ─────────────────────────────────────────────────────────

    public interface BannerCallback {
        void onLoaded(AdView adView);
        void onFailed();
    }

    /**
     * Creates and loads a banner [AdView] and reports it through the callback.
     * The caller is responsible for adding it to the view hierarchy.
     */
    public void loadBanner(final Context context, final BannerCallback callback) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(PROD_BANNER_AD_UNIT_ID);
        // The listener keeps the AdView so it can return that same instance to the callback once
        // loading ends.
        adView.setAdListener(new BannerListener(callback, adView));
        adView.loadAd(adRequest);
    }
}
