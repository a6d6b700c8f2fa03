/*
 * Dagger factory that supplies a BetGridRepository by passing the FavoriteDataSource from its
 * provider to the held DatabaseModule's provideFavoriteDataSource. The module instance is fixed at
 * construction, while the data source is fetched anew on every get().
 */
package app.database.config;

import app.bet.grid.BetGridRepository;
import favorite.datasource.FavoriteDataSource;

public final class ApiClientProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<FavoriteDataSource> repositoryProvider;

    public ApiClientProvider(DatabaseModule module,
            javax.inject.Provider<FavoriteDataSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ApiClientProvider create(DatabaseModule module,
            javax.inject.Provider<FavoriteDataSource> repositoryProvider) {
        return new ApiClientProvider(module, repositoryProvider);
    }

    public static BetGridRepository provideApiClient(DatabaseModule module, FavoriteDataSource repository) {
        // The module method takes a FavoriteDataSource and its result is typed as
        // BetGridRepository; a null result throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavoriteDataSource(repository));
    }


    @Override
    public BetGridRepository get() {
        return provideApiClient(this.module, this.repositoryProvider.get());
    }
}
