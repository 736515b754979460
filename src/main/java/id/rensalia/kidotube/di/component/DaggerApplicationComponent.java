/*
 * Builds the app-wide objects from an ApplicationModule supplied to its Builder. The repository
 * and ad manager are wrapped in DoubleCheck providers. Each is therefore created by the module on
 * first request, and the same instance is returned on every later request. The scheduler provider
 * is not wrapped and is rebuilt on every call.
 */
package id.rensalia.kidotube.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import id.rensalia.kidotube.KidoTubeApp;
import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.di.module.ApplicationModule;
import id.rensalia.kidotube.di.module.LocalRepositoryFactory;
import id.rensalia.kidotube.di.module.RepositoryFactory;
import id.rensalia.kidotube.di.module.SchedulerProviderFactory;
import id.rensalia.kidotube.utils.SchedulerProvider;
import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent  {
    private ApplicationModule appModule;

    private Provider<VideoRepository> repositoryProvider;
    private Provider<AdManager> adManagerProvider;

    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.appModule = builder.appModule;
        // RepositoryFactory and LocalRepositoryFactory both call into the same module. Wrapping
        // them in DoubleCheck here is what makes the repository and ad manager single shared
        // instances, since the module itself builds a new object per call.
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.appModule));
        this.adManagerProvider = DoubleCheck.provider(LocalRepositoryFactory.create(builder.appModule));
    }

    @Override
    public VideoRepository repository() {
        return repositoryProvider.get();
    }

    @Override
    public void inject(KidoTubeApp app) {

    }

    @Override
    public AdManager adManager() {
        return adManagerProvider.get();
    }

    @Override
    public SchedulerProvider schedulerProvider() {
        // Called directly on each request, so every caller gets a separate SchedulerProvider.
        return SchedulerProviderFactory.create(appModule);
    }

    public static final class Builder {
        private ApplicationModule appModule;

        private Builder() {}

        public ApplicationComponent build() {
            // initialize reads builder.appModule, so the module must be set before build;
            // otherwise this throws instead of wiring factories around a null module.
            if (appModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder appModule(ApplicationModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
