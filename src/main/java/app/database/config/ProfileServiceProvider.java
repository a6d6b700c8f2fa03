/*
 * Dagger factory that yields ReceiptRepository.ReceiptLocalSource, a type nested in
 * ReceiptRepository. get() reads a TicketDao, a BetMapper and CoroutineDispatchers from its
 * providers in that order and hands them with the held DatabaseModule to provideTicketRepository.
 * The dispatchers sit in the field named clockProvider.
 */
package app.database.config;

import app.bet.BetMapper;
import app.ticket.TicketDao;
import bet.receipt.ReceiptRepository;
import core.dispatchers.CoroutineDispatchers;

public final class ProfileServiceProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<TicketDao> daoProvider;

    private final javax.inject.Provider<BetMapper> mapperProvider;

    private final javax.inject.Provider<CoroutineDispatchers> clockProvider;

    public ProfileServiceProvider(DatabaseModule module, javax.inject.Provider<TicketDao> daoProvider,
            javax.inject.Provider<BetMapper> mapperProvider, javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
        this.clockProvider = clockProvider;
    }

    public static ProfileServiceProvider create(DatabaseModule module,
            javax.inject.Provider<TicketDao> daoProvider,
            javax.inject.Provider<BetMapper> mapperProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        return new ProfileServiceProvider(module, daoProvider, mapperProvider, clockProvider);
    }

    public static ReceiptRepository.ReceiptLocalSource provideProfileService(DatabaseModule module,
            TicketDao dao, BetMapper mapper, CoroutineDispatchers dispatchers) {
        // The result of the module's provideTicketRepository is typed as ReceiptLocalSource; a
        // null one throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTicketRepository(dao, mapper, dispatchers));
    }

    @Override
    public ReceiptRepository.ReceiptLocalSource get() {
        // Every get() calls all three providers again; no value is kept between calls.
        return provideProfileService(this.module, this.daoProvider.get(),
                this.mapperProvider.get(), this.clockProvider.get());
    }
}
