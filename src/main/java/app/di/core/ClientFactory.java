package app.di.core;

import app.util.AmountFormatter;

public final class ClientFactory implements jl.d_2
{
    private final vo0.a_2<app.util.AmountFormatter> clientProvider;


    public ClientFactory(vo0.a_2<AmountFormatter> clientProvider) {
        this.clientProvider = clientProvider;
    }


    public static ClientFactory create(vo0.a_2<app.util.AmountFormatter> provider) {
        return new ClientFactory(provider);
    }

    public static BetLimitModelFactory provide(app.util.AmountFormatter amountFormatter) {
        return new BetLimitModelFactory(amountFormatter);
    }

    /**
     * Each call builds a new BetLimitModelFactory from whatever AmountFormatter the provider
     * returns at that moment.
     */
    @Override
    public BetLimitModelFactory get() {
        return provide(clientProvider.get());
    }
}
