/*
 * Dagger factory that yields a BavDao: get() takes the AppDatabase from its provider and passes it
 * with the held DatabaseModule to provideHistoryDao, whose result is typed as BavDao.
 */
package app.database.config;

import bav.local.BavDao;
import fr.taltanix.tech.core.data.AppDatabase;

public final class DatabaseDaoProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public DatabaseDaoProvider(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseDaoProvider create(DatabaseModule module,
            javax.inject.Provider<AppDatabase> databaseProvider) {
        return new DatabaseDaoProvider(module, databaseProvider);
    }

    public static BavDao provideDao(DatabaseModule module, AppDatabase database) {
        // checkNotNullFromProvides turns a null dao into a NullPointerException, so get() returns
        // only non-null values.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHistoryDao(database));
    }

    @Override
    public BavDao get() {
        return provideDao(this.module, this.databaseProvider.get());
    }
}
