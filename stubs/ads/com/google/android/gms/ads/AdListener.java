// Stand-in for the Mobile Ads SDK's ad listener: a() is the loaded callback.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {}

    public void onAdFailedToLoad(int errorCode) {}
}
