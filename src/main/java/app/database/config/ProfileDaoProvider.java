/*
 * Dagger factory that yields a TicketDao: get() takes the AppDatabase from its provider and passes
 * it with the held DatabaseModule to provideTicketDao.
 */
package app.database.config;

import app.ticket.TicketDao;
import fr.taltanix.tech.core.data.AppDatabase;

public final class ProfileDaoProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public ProfileDaoProvider(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProfileDaoProvider create(DatabaseModule module,
            javax.inject.Provider<AppDatabase> databaseProvider) {
        return new ProfileDaoProvider(module, databaseProvider);
    }

    public static TicketDao provideProfileDao(DatabaseModule module, AppDatabase database) {
        // A null TicketDao from the module throws NullPointerException, so callers of get() and
        // provideProfileDao always receive a dao.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTicketDao(database));
    }

    @Override
    public TicketDao get() {
        return provideProfileDao(this.module, this.databaseProvider.get());
    }
}
