/*
 * Builds the app's data and threading objects from the Application it holds. Every method
 * constructs a new object on each call. dataRepository and adManager build their own dependencies
 * by calling the sibling methods. So each repository gets its own API service, preferences and
 * Room database, and each ad manager its own preferences object.
 */
package id.rensalia.kidotube.di.module;

import android.app.Application;
import android.arch.persistence.room.Room;

import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.data.local.AppPreferences;
import id.rensalia.kidotube.data.local.Database;
import id.rensalia.kidotube.data.remote.ApiService;
import id.rensalia.kidotube.utils.SchedulerProvider;

public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application mApplication) {
        this.application = mApplication;
    }

    public final SchedulerProvider schedulerProvider() {
        return new SchedulerProvider();
    }

    public final ApiService apiService() {
        return ApiService.FACTORY.createService();
    }

    public final AppPreferences localDataSource() {
        return new AppPreferences(this.application);
    }

    public final Database database() {
        // allowMainThreadQueries lets Room run queries on the UI thread instead of throwing there.
        return Room.databaseBuilder(this.application, Database.class, "kidotube_db").allowMainThreadQueries().build();
    }

    public final VideoRepository dataRepository() {
        return new VideoRepository(this.apiService(), this.localDataSource(), this.database());
    }

    public final AdManager adManager() {
        return new AdManager(this.localDataSource());
    }
}
