// Stand-in for the Mobile Ads SDK, which no registry here serves: only the members that the app
// calls, under the names it calls them. Initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Both arguments are ignored; the real SDK initialises its ad services here.
 */
public final class MobileAds {
    private MobileAds() {}

    /** Initialise with the app id: nothing to set up in this stand-in. */
    public static void initialize(Context context, String applicationId) {}
}
