/*
 * Exposes the app-wide video repository, ad manager and scheduler provider. DaggerAppComponent
 * reads these when it builds presenters, and DaggerApplicationComponent implements the interface.
 */
package id.rensalia.kidotube.di.component;

import id.rensalia.kidotube.KidoTubeApp;
import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.utils.SchedulerProvider;

public interface ApplicationComponent {

    void inject(KidoTubeApp app);

    /**
     * Dependencies exposed to dependent components.
     */
    VideoRepository repository();
    AdManager adManager();

    SchedulerProvider schedulerProvider();
}
