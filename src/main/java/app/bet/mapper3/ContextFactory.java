/*
 * Supplies ConfirmBetTracker instances. get() resolves the analytics facade first and the Android
 * Context second, then passes both to create, which builds a new tracker each time.
 */
package app.bet.mapper3;

import android.content.Context;

import analytics2.AnalyticsFacade;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class ContextFactory implements Provider<ConfirmBetTracker> {
    /**
     * Here the analytics supplier comes before the context, the reverse of the LotoTracker
     * factory, because ConfirmBetTracker's constructor takes its arguments in that order.
     */
    private final Supplier<AnalyticsFacade> serviceProvider;
    private final Supplier<Context> contextProvider;

    public ContextFactory(Supplier<AnalyticsFacade> serviceProvider, Supplier<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory of(Supplier<AnalyticsFacade> serviceProvider, Supplier<Context> contextProvider) {
        return new ContextFactory(serviceProvider, contextProvider);
    }

    public static ConfirmBetTracker create(AnalyticsFacade analyticsFacade, Context context) {
        return new ConfirmBetTracker(analyticsFacade, context);
    }

    @Override
    public ConfirmBetTracker get() {
        return create(this.serviceProvider.get(), this.contextProvider.get());
    }
}
