/*
 * Wraps a TrackerCollection in a new AnalyticsFacade on each get(), without going through
 * TrackingModule.
 */
package analytics2;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
    private final javax.inject.Provider<TrackerCollection> provider;

    public ServiceFactory(javax.inject.Provider<TrackerCollection> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(javax.inject.Provider<TrackerCollection> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Builds the facade directly, so unlike the module-backed factories it applies no null check
     * to the result.
     */
    public static AnalyticsFacade provideService(TrackerCollection trackerCollection) {
        return new AnalyticsFacade(trackerCollection);
    }

    @Override
    public AnalyticsFacade get() {
        return provideService(this.provider.get());
    }
}
