/*
 * Produces AdManager instances by calling ApplicationModule.adManager() on every get().
 * DaggerApplicationComponent wraps it in DoubleCheck, so the module is asked only once. A null
 * from the module makes provideAdManager throw.
 */
package id.rensalia.kidotube.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.rensalia.kidotube.ads.AdManager;

public final class LocalRepositoryFactory implements Factory<AdManager> {
    private final ApplicationModule appModule;

    public LocalRepositoryFactory(ApplicationModule appModule) {
        this.appModule = appModule;
    }

    public static LocalRepositoryFactory create(ApplicationModule appModule) {
        return new LocalRepositoryFactory(appModule);
    }

    @Override
    public AdManager get() {
        return provideAdManager();
    }

    public AdManager provideAdManager() {
        return Preconditions.checkNotNull(appModule.adManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
