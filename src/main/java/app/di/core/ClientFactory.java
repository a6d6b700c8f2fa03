/*
 * Dagger factory whose get() fetches an AmountFormatter from its only provider and passes it to
 * provide(). provide() returns a new BetLimitModelFactory on every call, and create() simply
 * forwards to the constructor.
 */
package app.di.core;

import app.util.AmountFormatter;

public final class ClientFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<app.util.AmountFormatter> clientProvider;


    public ClientFactory(javax.inject.Provider<AmountFormatter> clientProvider) {
        this.clientProvider = clientProvider;
    }


    public static ClientFactory create(javax.inject.Provider<app.util.AmountFormatter> provider) {
        return new ClientFactory(provider);
    }

    public static BetLimitModelFactory provide(app.util.AmountFormatter amountFormatter) {
        return new BetLimitModelFactory(amountFormatter);
    }

    @Override
    public BetLimitModelFactory get() {
        return provide(clientProvider.get());
    }
}
