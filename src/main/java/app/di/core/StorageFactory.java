/*
 * Dagger factory for BetNavigationTracker, built from an AnalyticsFacade provider and a Context
 * provider. Each get() reads both providers and passes the values to the static provide(), which
 * constructs a new tracker. create() only forwards to the constructor.
 */
package app.di.core;

import android.content.Context;

import analytics2.AnalyticsFacade;

public final class StorageFactory implements dagger.internal.Factory
{
    /**
     * configProvider holds the AnalyticsFacade provider, not a configuration.
     */
    private final javax.inject.Provider<AnalyticsFacade> configProvider;
    private final javax.inject.Provider<Context> contextProvider;


    public StorageFactory(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<Context> provider2) {
        this.configProvider = provider;
        this.contextProvider = provider2;
    }


    public static StorageFactory create(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<Context> provider2) {
        return new StorageFactory(provider, provider2);
    }

    public static BetNavigationTracker provide(AnalyticsFacade analyticsFacade, Context context) {
        return new BetNavigationTracker(analyticsFacade, context);
    }

    @Override
    public BetNavigationTracker get() {
        return provide(configProvider.get(), contextProvider.get());
    }
}
