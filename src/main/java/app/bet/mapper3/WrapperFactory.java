/*
 * Provides BetRecapMapper instances. Each get() fetches a BetGridLabelFactory from the stored
 * supplier, and create passes it to a new BetRecapMapper.
 */
package app.bet.mapper3;

import app.bet.mapper.BetGridLabelFactory;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class WrapperFactory implements Provider<BetRecapMapper> {
    private final Supplier<BetGridLabelFactory> wrappedProvider;

    public WrapperFactory(Supplier<BetGridLabelFactory> wrappedProvider) {
        this.wrappedProvider = wrappedProvider;
    }

    public static WrapperFactory of(Supplier<BetGridLabelFactory> wrappedProvider) {
        return new WrapperFactory(wrappedProvider);
    }

    /**
     * This method needs no factory instance, so it can be used when a BetGridLabelFactory is
     * already available.
     */
    public static BetRecapMapper create(BetGridLabelFactory betGridLabelFactory) {
        return new BetRecapMapper(betGridLabelFactory);
    }

    @Override
    public BetRecapMapper get() {
        return create(this.wrappedProvider.get());
    }
}
