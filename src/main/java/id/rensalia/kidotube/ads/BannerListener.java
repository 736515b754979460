/*
 * Relays the results of a banner load to a callback. A successful load hands back the AdView this
 * listener was built with, and a failure signals onFailed. With a null callback, both events are
 * ignored.
 */
package id.rensalia.kidotube.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerListener extends AdListener {
    final AdManager.BannerCallback callback;
    final AdView adView;

    /**
     * The constructor is package-private, so only classes in this package, such as the banner
     * loader, can create one.
     */
    BannerListener(AdManager.BannerCallback callback, AdView adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null)
            callback.onLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (callback != null)
            callback.onFailed();
    }
}
