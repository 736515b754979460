/*
 * Yields SchedulerProvider objects from ApplicationModule. Unlike the other factories, the static
 * create takes the module and returns a provider directly, not a factory.
 * DaggerApplicationComponent calls it on every schedulerProvider() request, so each request gets a
 * new instance.
 */
package id.rensalia.kidotube.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import id.rensalia.kidotube.utils.SchedulerProvider;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    private ApplicationModule appModule;

    public static SchedulerProvider create(ApplicationModule appModule) {
        return Preconditions.checkNotNull(appModule.schedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SchedulerProvider get() {
        return provideSchedulerProvider();
    }

    public SchedulerProvider provideSchedulerProvider() {
        return Preconditions.checkNotNull(appModule.schedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
