package app.di.core;

import android.content.Context;

import analytics2.AnalyticsFacade;

public final class StorageFactory implements jl.d_2
{
    private final vo0.a_2<AnalyticsFacade> configProvider;
    private final vo0.a_2<Context> contextProvider;


    public StorageFactory(vo0.a_2<AnalyticsFacade> provider, vo0.a_2<Context> provider2) {
        this.configProvider = provider;
        this.contextProvider = provider2;
    }


    public static StorageFactory create(vo0.a_2<AnalyticsFacade> provider, vo0.a_2<Context> provider2) {
        return new StorageFactory(provider, provider2);
    }

    /**
     * Static, so a tracker can be built from ready instances without a factory.
     */
    public static BetNavigationTracker provide(AnalyticsFacade analyticsFacade, Context context) {
        return new BetNavigationTracker(analyticsFacade, context);
    }

    /**
     * Each call asks both providers again and builds a new BetNavigationTracker, with arguments in
     * provide()'s order.
     */
    @Override
    public BetNavigationTracker get() {
        return provide(configProvider.get(), contextProvider.get());
    }
}
