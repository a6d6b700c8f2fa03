/*
 * Dagger factory that yields a RalsaViaDao: get() pulls the AppDatabase from its provider and
 * passes it with the held DatabaseModule to provideRalsaViaDao.
 */
package app.database.config;

import ralsavia.dao.RalsaViaDao;
import fr.taltanix.tech.core.data.AppDatabase;

public final class TertiaryDaoProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public TertiaryDaoProvider(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static TertiaryDaoProvider create(DatabaseModule module,
            javax.inject.Provider<AppDatabase> databaseProvider) {
        return new TertiaryDaoProvider(module, databaseProvider);
    }

    /**
     * Returns the module's RalsaViaDao for this database; nothing is stored here, so each call
     * reaches the module again.
     */
    public static RalsaViaDao provideTertiaryDao(DatabaseModule module, AppDatabase database) {
        // A null dao from the module throws NullPointerException; otherwise the dao goes back
        // unchanged to get() or to a direct caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRalsaViaDao(database));
    }

    @Override
    public RalsaViaDao get() {
        // The database provider is called on every get(), not once at construction.
        return provideTertiaryDao(this.module, this.databaseProvider.get());
    }
}
