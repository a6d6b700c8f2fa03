/*
 * Dagger factory for BetScreenTracker. Each get() asks the stored provider for an AnalyticsFacade
 * and hands it to provide(), which constructs a new tracker.
 */
package app.di.core;

import analytics2.AnalyticsFacade;

public final class ConfigFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<AnalyticsFacade> provider;


    public ConfigFactory(javax.inject.Provider<AnalyticsFacade> provider) {
        this.provider = provider;
    }


    public static ConfigFactory create(javax.inject.Provider<AnalyticsFacade> provider) {
        return new ConfigFactory(provider);
    }

    public static BetScreenTracker provide(AnalyticsFacade analyticsFacade) {
        return new BetScreenTracker(analyticsFacade);
    }

    @Override
    public BetScreenTracker get() {
        return provide(provider.get());
    }
}
