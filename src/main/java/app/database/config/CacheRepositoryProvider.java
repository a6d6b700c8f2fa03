/*
 * Dagger factory that assembles the FavoriteDataSource from a FavoriteDao, a FavoriteEntityMapper,
 * a FavoriteBetGridMapper and CoroutineDispatchers. get() reads each of the four providers once,
 * in that order, and hands the values with the held DatabaseModule to provideFavoriteRepository.
 * The field names do not match what they carry: sourceProvider holds the dao, observerProvider and
 * listenerProvider the two mappers, and clockProvider the dispatchers.
 */
package app.database.config;

import core.dispatchers.CoroutineDispatchers;
import favorite.dao.FavoriteDao;
import favorite.datasource.FavoriteDataSource;
import favorite.mapper.FavoriteBetGridMapper;
import favorite.mapper.FavoriteEntityMapper;

public final class CacheRepositoryProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<FavoriteDao> sourceProvider;

    private final javax.inject.Provider<FavoriteEntityMapper> observerProvider;

    private final javax.inject.Provider<FavoriteBetGridMapper> listenerProvider;

    private final javax.inject.Provider<CoroutineDispatchers> clockProvider;

    public CacheRepositoryProvider(DatabaseModule module, javax.inject.Provider<FavoriteDao> sourceProvider,
            javax.inject.Provider<FavoriteEntityMapper> observerProvider,
            javax.inject.Provider<FavoriteBetGridMapper> listenerProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.observerProvider = observerProvider;
        this.listenerProvider = listenerProvider;
        this.clockProvider = clockProvider;
    }

    public static CacheRepositoryProvider create(DatabaseModule module,
            javax.inject.Provider<FavoriteDao> sourceProvider,
            javax.inject.Provider<FavoriteEntityMapper> observerProvider,
            javax.inject.Provider<FavoriteBetGridMapper> listenerProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        return new CacheRepositoryProvider(module, sourceProvider, observerProvider, listenerProvider, clockProvider);
    }

    public static FavoriteDataSource provideCacheRepository(DatabaseModule module,
            FavoriteDao dao, FavoriteEntityMapper mapper,
            FavoriteBetGridMapper provider, CoroutineDispatchers dispatchers) {
        // The parameter named provider is the FavoriteBetGridMapper and is passed third to
        // provideFavoriteRepository. Being static, this method can be called with values already
        // in hand, without a factory instance. A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFavoriteRepository(dao, mapper, provider, dispatchers));
    }


    @Override
    public FavoriteDataSource get() {
        // Java evaluates these arguments left to right, so the dao is resolved before the mappers
        // and dispatchers.
        return provideCacheRepository(this.module, this.sourceProvider.get(),
                this.observerProvider.get(), this.listenerProvider.get(),
                this.clockProvider.get());
    }
}
