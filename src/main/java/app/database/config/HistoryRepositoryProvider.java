/*
 * Dagger factory for the SegmentationDataSource. get() fetches a BetDao, a SegmentationMapper and
 * CoroutineDispatchers from its three providers, in that order, and passes them with the held
 * DatabaseModule to provideBetRepository. The dispatchers come from the field named clockProvider.
 * Each get() fetches all three again and calls the module again.
 */
package app.database.config;

import app.segmentation.SegmentationDataSource;
import app.segmentation2.SegmentationMapper;
import core.dispatchers.CoroutineDispatchers;
import segmentation.data.BetDao;

public final class HistoryRepositoryProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<BetDao> daoProvider;

    private final javax.inject.Provider<SegmentationMapper> mapperProvider;

    private final javax.inject.Provider<CoroutineDispatchers> clockProvider;

    public HistoryRepositoryProvider(DatabaseModule module, javax.inject.Provider<BetDao> daoProvider,
            javax.inject.Provider<SegmentationMapper> mapperProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
        this.clockProvider = clockProvider;
    }

    public static HistoryRepositoryProvider create(DatabaseModule module,
            javax.inject.Provider<BetDao> daoProvider,
            javax.inject.Provider<SegmentationMapper> mapperProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        return new HistoryRepositoryProvider(module, daoProvider, mapperProvider, clockProvider);
    }

    public static SegmentationDataSource provideHistoryRepository(DatabaseModule module,
            BetDao dao, SegmentationMapper mapper, CoroutineDispatchers dispatchers) {
        // The arguments reach provideBetRepository in the order dao, mapper, dispatchers; a null
        // result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBetRepository(dao, mapper, dispatchers));
    }

    @Override
    public SegmentationDataSource get() {
        // The BetDao is resolved first because Java evaluates the arguments left to right.
        return provideHistoryRepository(this.module, this.daoProvider.get(),
                this.mapperProvider.get(), this.clockProvider.get());
    }
}
