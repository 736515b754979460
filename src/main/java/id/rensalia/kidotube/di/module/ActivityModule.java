/*
 * Wraps the Activity given at construction in a final field.
 */
package id.rensalia.kidotube.di.module;

import android.app.Activity;

public final class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity mActivity) {
        this.activity = mActivity;
    }
}
