/*
 * Dagger factory that builds this package's AmountFormatter from an app.util.AmountFormatter.
 * CompositeFactory takes the built type. Each get returns a new instance.
 */
package app.bet.mapper;

import javax.inject.Provider;

public final class SessionFactory implements dagger.internal.Factory {

    private final Provider<app.util.AmountFormatter> amountFormatter;

    public SessionFactory(Provider<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static SessionFactory create(Provider<app.util.AmountFormatter> amountFormatter) {
        return new SessionFactory(amountFormatter);
    }

    /**
     * Both types share a simple name, so the parameter is qualified and the return type resolves
     * to app.bet.mapper.AmountFormatter.
     */
    public static AmountFormatter newInstance(app.util.AmountFormatter amountFormatter) {
        return new AmountFormatter(amountFormatter);
    }

    @Override
    public AmountFormatter get() {
        return newInstance(amountFormatter.get());
    }
}
