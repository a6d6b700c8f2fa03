/*
 * Dagger factory that yields a BetDao: get() reads the AppDatabase from its provider and calls the
 * held DatabaseModule's provideBetDao with it, returning that dao.
 */
package app.database.config;

import fr.taltanix.tech.core.data.AppDatabase;
import segmentation.data.BetDao;

public final class HistoryDaoProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public HistoryDaoProvider(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static HistoryDaoProvider create(DatabaseModule module,
            javax.inject.Provider<AppDatabase> databaseProvider) {
        return new HistoryDaoProvider(module, databaseProvider);
    }

    public static BetDao provideHistoryDao(DatabaseModule module, AppDatabase database) {
        // A null BetDao from the module throws NullPointerException, so get() never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBetDao(database));
    }

    @Override
    public BetDao get() {
        return provideHistoryDao(this.module, this.databaseProvider.get());
    }
}
