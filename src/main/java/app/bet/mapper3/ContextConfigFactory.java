/*
 * Provides LotoTracker instances built from an Android Context and an AnalyticsFacade. get() reads
 * both suppliers on every call and passes them to create, which constructs a new tracker.
 */
package app.bet.mapper3;

import android.content.Context;

import analytics2.AnalyticsFacade;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class ContextConfigFactory implements Provider<LotoTracker> {
    private final Supplier<Context> contextProvider;
    private final Supplier<AnalyticsFacade> configProvider;

    public ContextConfigFactory(Supplier<Context> contextProvider, Supplier<AnalyticsFacade> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextConfigFactory of(Supplier<Context> contextProvider, Supplier<AnalyticsFacade> configProvider) {
        return new ContextConfigFactory(contextProvider, configProvider);
    }

    public static LotoTracker create(Context context, AnalyticsFacade analyticsFacade) {
        return new LotoTracker(context, analyticsFacade);
    }

    @Override
    public LotoTracker get() {
        // The context is fetched before the analytics facade, matching create's parameter order.
        return create(this.contextProvider.get(), this.configProvider.get());
    }
}
