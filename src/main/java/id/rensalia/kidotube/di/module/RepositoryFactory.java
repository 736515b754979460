/*
 * Produces VideoRepository instances by calling ApplicationModule.dataRepository() on every get().
 * Since dataRepository builds a new database each time, DaggerApplicationComponent's DoubleCheck
 * wrapper is what limits this to one instance. A null result throws.
 */
package id.rensalia.kidotube.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.rensalia.kidotube.data.VideoRepository;

public final class RepositoryFactory implements Factory<VideoRepository> {
    private final ApplicationModule appModule;

    public RepositoryFactory(ApplicationModule appModule) {
        this.appModule = appModule;
    }

    public static RepositoryFactory create(ApplicationModule appModule) {
        return new RepositoryFactory(appModule);
    }

    @Override
    public VideoRepository get() {
        return provideRepository();
    }

    public VideoRepository provideRepository() {
        return Preconditions.checkNotNull(appModule.dataRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
