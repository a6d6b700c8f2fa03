/*
 * Dagger factory for SelsaRixFormatter, built from a Context and a DateFormatter. get resolves the
 * context provider first, then the date formatter, and passes both to newInstance, which calls the
 * constructor directly.
 */
package app.bet.mapper;

import android.content.Context;

import app.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds SelsaRixFormatter, the type ControllerFactory and CompositeFactory take as input; a new
 * instance is made on every get().
 */
public final class ContextHelperFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    private final Provider<DateFormatter> dateFormatter;

    public ContextHelperFactory(
            Provider<Context> context, Provider<DateFormatter> dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    public static ContextHelperFactory create(
            Provider<Context> context, Provider<DateFormatter> dateFormatter) {
        return new ContextHelperFactory(context, dateFormatter);
    }

    /**
     * This entry needs no providers, so callers that already hold both objects can build the
     * formatter with the same argument order.
     */
    public static SelsaRixFormatter newInstance(Context context, DateFormatter dateFormatter) {
        return new SelsaRixFormatter(context, dateFormatter);
    }

    @Override
    public SelsaRixFormatter get() {
        return newInstance(context.get(), dateFormatter.get());
    }
}
