/*
 * Dagger factory for RecapTrackingEvents, built from an AnalyticsFacade and a
 * RecapGridsFlagMapper. get() reads settingsProvider, then sourceProvider, and passes both values
 * to provide(). If ModuleFactory backs the mapper provider, each tracker receives its own new
 * RecapGridsFlagMapper.
 */
package app.selsarix;

import analytics2.AnalyticsFacade;

public final class ReaderFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<AnalyticsFacade> settingsProvider;
    private final javax.inject.Provider<RecapGridsFlagMapper> sourceProvider;


    public ReaderFactory(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<RecapGridsFlagMapper> provider2) {
        this.settingsProvider = provider;
        this.sourceProvider = provider2;
    }


    public static ReaderFactory create(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<RecapGridsFlagMapper> provider2) {
        return new ReaderFactory(provider, provider2);
    }

    public static RecapTrackingEvents provide(AnalyticsFacade analyticsFacade, RecapGridsFlagMapper recapGridsFlagMapper) {
        return new RecapTrackingEvents(analyticsFacade, recapGridsFlagMapper);
    }

    @Override
    public RecapTrackingEvents get() {
        return provide(settingsProvider.get(), sourceProvider.get());
    }
}
