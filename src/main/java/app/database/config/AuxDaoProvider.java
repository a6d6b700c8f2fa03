/*
 * Dagger factory that obtains the FavoriteDao from the AppDatabase: get() fetches the database
 * from its provider and asks the held DatabaseModule's provideFavoriteDao for the dao.
 */
package app.database.config;

import favorite.dao.FavoriteDao;
import fr.taltanix.tech.core.data.AppDatabase;

public final class AuxDaoProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public AuxDaoProvider(DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static AuxDaoProvider create(DatabaseModule module,
            javax.inject.Provider<AppDatabase> databaseProvider) {
        return new AuxDaoProvider(module, databaseProvider);
    }

    public static FavoriteDao provideAuxDao(DatabaseModule module, AppDatabase database) {
        // A null dao from the module throws NullPointerException here rather than being returned
        // to the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavoriteDao(database));
    }

    @Override
    public FavoriteDao get() {
        return provideAuxDao(this.module, this.databaseProvider.get());
    }
}
