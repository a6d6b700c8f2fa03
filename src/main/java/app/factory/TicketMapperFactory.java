/*
 * Builds a TicketMapper for Dagger. Each call to get() takes a fresh GetCurrentDateUseCase from
 * the held provider, so every call returns a new mapper rather than a shared one.
 */
package app.factory;

import app.util.GetCurrentDateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketMapperFactory implements Factory<TicketMapper> {
    private final Provider<GetCurrentDateUseCase> provider;

    public TicketMapperFactory(Provider<GetCurrentDateUseCase> provider) {
        this.provider = provider;
    }

    /**
     * Static way to build the factory, the same as calling the constructor.
     */
    public static TicketMapperFactory of(Provider<GetCurrentDateUseCase> provider) {
        return new TicketMapperFactory(provider);
    }

    public static TicketMapper newMapper(GetCurrentDateUseCase getCurrentDateUseCase) {
        return new TicketMapper(getCurrentDateUseCase);
    }

    @Override
    public TicketMapper get() {
        return newMapper(this.provider.get());
    }
}
