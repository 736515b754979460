// Stand-in for the Mobile Ads SDK's banner view: a plain placeholder, a solid colour with the word
// "Ad". Every load succeeds, and the listener's loaded callback runs on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (adSize.height * density));
        setMinWidth((int) (adSize.width * density));
    }

    /**
     * The unit id is ignored here, whereas the SDK uses it to pick which ad to serve.
     */
    public void setAdUnitId(String adUnitId) {}

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
