/*
 * Dagger factory for BetTransactionTracker, built from an AnalyticsFacade provider and a Context
 * provider. Each get() reads both providers and passes the values to the static provide(), which
 * constructs the tracker. create() only forwards to the constructor.
 */
package app.di.core;

import android.content.Context;

import analytics2.AnalyticsFacade;

public final class ServiceFactory implements dagger.internal.Factory
{
    /**
     * configProvider holds the AnalyticsFacade provider, not a configuration.
     */
    private final javax.inject.Provider<AnalyticsFacade> configProvider;
    private final javax.inject.Provider<Context> contextProvider;


    public ServiceFactory(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<Context> provider2) {
        this.configProvider = provider;
        this.contextProvider = provider2;
    }


    public static ServiceFactory create(javax.inject.Provider<AnalyticsFacade> provider, javax.inject.Provider<Context> provider2) {
        return new ServiceFactory(provider, provider2);
    }

    public static BetTransactionTracker provide(AnalyticsFacade analyticsFacade, Context context) {
        return new BetTransactionTracker(analyticsFacade, context);
    }

    @Override
    public BetTransactionTracker get() {
        return provide(configProvider.get(), contextProvider.get());
    }
}
