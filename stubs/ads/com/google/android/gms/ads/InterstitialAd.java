// Stand-in for the Mobile Ads SDK's interstitial: every load succeeds, the listener's loaded
// callback runs on the main thread, and show() puts up a full-screen placeholder with the word "Ad".
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class InterstitialAd {
    private final Context context;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /**
     * Shows even before any load and calls no listener, unlike the SDK, which shows only a loaded
     * ad and calls onAdOpened.
     */
    public void show() {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        placeholder.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
