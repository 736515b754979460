/*
 * Switches an Activity between immersive full screen and normal display, hiding a fixed set of
 * views while in full screen. The constructor copies the views from its varargs into a list.
 * enterFullscreen sets the decor view's immersive flags and marks each view GONE. exitFullscreen
 * resets the flags to layout-stable only and makes each view VISIBLE again.
 */
package id.rensalia.kidotube.utils;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class FullScreenHelper {
    private final Activity activity;
    private List<View> views;

    public FullScreenHelper(Activity context, View... viewsArg) {
        this.activity = context;
        this.views = new ArrayList<>();
        for (View view : viewsArg) {
            this.views.add(view);
        }
    }

    // immersive sticky mode with hidden status and navigation bars
    private final void applyFullscreenFlags(View decorView) {
        // The LAYOUT_* flags let content lay out behind the bars, so it does not shift when the
        // bars hide. IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public final void enterFullscreen() {
        View decorView = this.activity.getWindow().getDecorView();
        applyFullscreenFlags(decorView);
        for (View view : this.views) {
            view.setVisibility(View.GONE);
            // invalidate requests a redraw of the view after its visibility change.
            view.invalidate();
        }
    }

    // keeps only the stable layout flag
    private final void clearFullscreenFlags(View decorView) {
        // Keeping LAYOUT_STABLE in both modes keeps the insets reported to content the same across
        // the switch.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public final void exitFullscreen() {
        View decorView = this.activity.getWindow().getDecorView();
        clearFullscreenFlags(decorView);
        for (View view : this.views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }
}
