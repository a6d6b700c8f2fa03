/*
 * Dagger factory that yields a BavLocalDataSource from a BavDao, a BavMapper and
 * CoroutineDispatchers. get() draws one of each from its providers and passes them, with the held
 * DatabaseModule, to provideRepository. The fields are named dataProvider for the dao,
 * cacheProvider for the mapper and clockProvider for the dispatchers.
 */
package app.database.config;

import app.factory.BavMapper;
import bav.local.BavDao;
import bav.local.BavLocalDataSource;
import core.dispatchers.CoroutineDispatchers;

public final class RepositoryProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<BavDao> dataProvider;

    private final javax.inject.Provider<BavMapper> cacheProvider;

    private final javax.inject.Provider<CoroutineDispatchers> clockProvider;

    public RepositoryProvider(DatabaseModule module, javax.inject.Provider<BavDao> dataProvider,
            javax.inject.Provider<BavMapper> cacheProvider, javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    public static RepositoryProvider create(DatabaseModule module, javax.inject.Provider<BavDao> dataProvider,
            javax.inject.Provider<BavMapper> cacheProvider, javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        return new RepositoryProvider(module, dataProvider, cacheProvider, clockProvider);
    }

    public static BavLocalDataSource provideRepository(DatabaseModule module, BavDao dao,
            BavMapper mapper, CoroutineDispatchers dispatchers) {
        // How the three inputs combine is decided in DatabaseModule.provideRepository. This method
        // only forwards them in dao, mapper, dispatchers order and turns a null result into a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(dao, mapper, dispatchers));
    }

    @Override
    public BavLocalDataSource get() {
        return provideRepository(this.module, this.dataProvider.get(), this.cacheProvider.get(), this.clockProvider.get());
    }
}
