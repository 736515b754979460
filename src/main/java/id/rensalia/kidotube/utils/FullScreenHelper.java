package id.rensalia.kidotube.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggles the system bars together with a fixed set of extra views. The views are copied into a
 * list at construction, so later changes to the array do not affect it.
 */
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
        decorView.setSystemUiVisibility(5894);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the decor
     * view are lost here and on exit.
     */
    public final void enterFullscreen() {
        Window window = this.activity.getWindow();
        View decorView = window.getDecorView();
        applyFullscreenFlags(decorView);
        for (View view : this.views) {
            view.setVisibility(8);
            view.invalidate();
        }
    }

    // keeps only the stable layout flag
    private final void clearFullscreenFlags(View decorView) {
        decorView.setSystemUiVisibility(256);
    }

    public final void exitFullscreen() {
        Window window = this.activity.getWindow();
        View decorView = window.getDecorView();
        clearFullscreenFlags(decorView);
        for (View view : this.views) {
            view.setVisibility(0);
            view.invalidate();
        }
    }
}
