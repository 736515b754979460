/*
 * Base activity that gives subclasses a cache for looking up views by resource id. It also gives
 * them a dependency-injection component for this activity, built on first use.
 */
package id.rensalia.kidotube.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import id.rensalia.kidotube.KidoTubeApp;
import id.rensalia.kidotube.di.component.ActivityComponent;
import id.rensalia.kidotube.di.component.DaggerAppComponent;
import id.rensalia.kidotube.di.module.ActivityModule;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {
    private ActivityComponent appComponent;
    private HashMap<Integer, View> viewCache;

    public View findCachedViewById(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = viewCache.get(resId);
        // A miss, including a null result, triggers findViewById again next time. A found view is
        // kept for the activity's lifetime, so replacing the content view would leave stale
        // entries.
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }

    public final ActivityComponent getAppComponent() {
        // Built on the first call and reused after that; it needs the application instance, so
        // call it only once the activity is attached, as in onCreate.
        if (this.appComponent == null) {
            this.appComponent = DaggerAppComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(KidoTubeApp.Companion.getInstance(this).getApplicationComponent())
                .build();
        }
        return this.appComponent;
    }
}
