/*
 * Builds BetPreparationMapper instances from a single BetOptionMapper supplier. get() reads the
 * supplier once per call, and create wraps the result in a new mapper.
 */
package app.bet.mapper3;

import app.bet.grid3.BetOptionMapper;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class SingleDependencyFactory implements Provider<BetPreparationMapper> {
    private final Supplier<BetOptionMapper> betOptionMapperProvider;

    public SingleDependencyFactory(Supplier<BetOptionMapper> betOptionMapperProvider) {
        this.betOptionMapperProvider = betOptionMapperProvider;
    }

    public static SingleDependencyFactory of(Supplier<BetOptionMapper> betOptionMapperProvider) {
        return new SingleDependencyFactory(betOptionMapperProvider);
    }

    public static BetPreparationMapper create(BetOptionMapper betOptionMapper) {
        return new BetPreparationMapper(betOptionMapper);
    }

    @Override
    public BetPreparationMapper get() {
        // The supplier is resolved here rather than in the constructor, so the option mapper is
        // only obtained when a BetPreparationMapper is actually requested.
        return create(this.betOptionMapperProvider.get());
    }
}
