/*
 * Dagger factory that assembles the RalsaViaDataSource. The constructor and create store the
 * DatabaseModule and seven providers. get() reads those providers left to right and forwards the
 * results through the static provideSyncUseCase to the module's provideRalsaViaRepository, and a
 * null result from the module throws NullPointerException.
 */
package app.database.config;

import app.ralsavia.mapper.BetToRalsaViaMapper;
import app.ralsavia.mapper.RalsaViaBetMapper;
import app.ralsavia.mapper.RalsaViaGridMapper;
import app.ralsavia.mapper.RalsaViaJokerPlusMapper;
import app.ralsavia.mapper.RalsaViaSubscriptionMapper;
import core.dispatchers.CoroutineDispatchers;
import ralsavia.dao.RalsaViaDao;
import ralsavia.datasource.RalsaViaDataSource;

/**
 * Builds the RalsaViaDataSource from the dao, five mappers and dispatchers; every input except
 * the module is fetched on each get().
 */
public final class SyncUseCaseProvider implements dagger.internal.Factory {

    /**
     * Held directly, not through a provider, so the same module instance serves every get() call.
     */
    private final DatabaseModule module;

    /**
     * Supplies the RalsaViaDao, the first value read in get() and the first argument passed to the
     * module.
     */
    private final javax.inject.Provider<RalsaViaDao> dataProvider;

    /**
     * Field names do not follow their types: recordProvider feeds the BetToRalsaVia mapper,
     * keyProvider the subscription mapper, stateProvider the grid mapper, mapperProvider the
     * JokerPlus mapper, policyProvider the bet mapper.
     */
    private final javax.inject.Provider<BetToRalsaViaMapper> recordProvider;

    private final javax.inject.Provider<RalsaViaSubscriptionMapper> keyProvider;

    private final javax.inject.Provider<RalsaViaGridMapper> stateProvider;

    private final javax.inject.Provider<RalsaViaJokerPlusMapper> mapperProvider;

    private final javax.inject.Provider<RalsaViaBetMapper> policyProvider;

    /**
     * Despite the name, this supplies the CoroutineDispatchers; it is read last in get() and
     * passed last to the module.
     */
    private final javax.inject.Provider<CoroutineDispatchers> clockProvider;

    /**
     * Parameter order is the same in the constructor, create and get(): dao, then the
     * BetToRalsaVia, subscription, grid, JokerPlus and bet mappers, then the dispatchers.
     */
    public SyncUseCaseProvider(DatabaseModule module, javax.inject.Provider<RalsaViaDao> dataProvider,
            javax.inject.Provider<BetToRalsaViaMapper> recordProvider,
            javax.inject.Provider<RalsaViaSubscriptionMapper> keyProvider,
            javax.inject.Provider<RalsaViaGridMapper> stateProvider,
            javax.inject.Provider<RalsaViaJokerPlusMapper> mapperProvider,
            javax.inject.Provider<RalsaViaBetMapper> policyProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.recordProvider = recordProvider;
        this.keyProvider = keyProvider;
        this.stateProvider = stateProvider;
        this.mapperProvider = mapperProvider;
        this.policyProvider = policyProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Only calls the constructor and checks none of the providers, so a null provider surfaces as
     * a NullPointerException only when get() calls it.
     */
    public static SyncUseCaseProvider create(DatabaseModule module,
            javax.inject.Provider<RalsaViaDao> dataProvider,
            javax.inject.Provider<BetToRalsaViaMapper> recordProvider,
            javax.inject.Provider<RalsaViaSubscriptionMapper> keyProvider,
            javax.inject.Provider<RalsaViaGridMapper> stateProvider,
            javax.inject.Provider<RalsaViaJokerPlusMapper> mapperProvider,
            javax.inject.Provider<RalsaViaBetMapper> policyProvider,
            javax.inject.Provider<CoroutineDispatchers> clockProvider) {
        return new SyncUseCaseProvider(module, dataProvider, recordProvider, keyProvider, stateProvider, mapperProvider, policyProvider, clockProvider);
    }

    /**
     * Callable with values already in hand, bypassing the providers. The parameters keep the field
     * order, so keyProvider's subscription mapper arrives second among the mappers.
     */
    public static RalsaViaDataSource provideSyncUseCase(DatabaseModule module,
            RalsaViaDao ralsaViaDao, BetToRalsaViaMapper betToRalsaViaMapper,
            RalsaViaSubscriptionMapper subscriptionMapper, RalsaViaGridMapper ralsaViaGridMapper,
            RalsaViaJokerPlusMapper ralsaViaJokerPlusMapper, RalsaViaBetMapper ralsaViaBetMapper,
            CoroutineDispatchers dispatchers) {
        // Order must match provideRalsaViaRepository; each mapper has its own type, so a reorder
        // that mismatches types fails to compile.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRalsaViaRepository(ralsaViaDao, betToRalsaViaMapper, subscriptionMapper, ralsaViaGridMapper, ralsaViaJokerPlusMapper, ralsaViaBetMapper, dispatchers));
    }

    @Override
    public RalsaViaDataSource get() {
        // Each provider is called once per get(), giving eight arguments counting the module. Any
        // provider failure propagates out before the module is called.
        return provideSyncUseCase(this.module, this.dataProvider.get(),
                this.recordProvider.get(), this.keyProvider.get(),
                this.stateProvider.get(), this.mapperProvider.get(),
                this.policyProvider.get(), this.clockProvider.get());
    }
}
