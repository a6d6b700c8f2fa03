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
public final class SyncUseCaseProvider implements jl.d_2 {

    private final DatabaseModule module;

    private final vo0.a_2<RalsaViaDao> dataProvider;

    /**
     * Field names do not follow their types: recordProvider feeds the BetToRalsaVia mapper,
     * keyProvider the subscription mapper, stateProvider the grid mapper, mapperProvider the
     * JokerPlus mapper, policyProvider the bet mapper.
     */
    private final vo0.a_2<BetToRalsaViaMapper> recordProvider;

    private final vo0.a_2<RalsaViaSubscriptionMapper> keyProvider;

    private final vo0.a_2<RalsaViaGridMapper> stateProvider;

    private final vo0.a_2<RalsaViaJokerPlusMapper> mapperProvider;

    private final vo0.a_2<RalsaViaBetMapper> policyProvider;

    private final vo0.a_2<CoroutineDispatchers> clockProvider;

    public SyncUseCaseProvider(DatabaseModule module, vo0.a_2<RalsaViaDao> dataProvider,
            vo0.a_2<BetToRalsaViaMapper> recordProvider,
            vo0.a_2<RalsaViaSubscriptionMapper> keyProvider,
            vo0.a_2<RalsaViaGridMapper> stateProvider,
            vo0.a_2<RalsaViaJokerPlusMapper> mapperProvider,
            vo0.a_2<RalsaViaBetMapper> policyProvider,
            vo0.a_2<CoroutineDispatchers> clockProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.recordProvider = recordProvider;
        this.keyProvider = keyProvider;
        this.stateProvider = stateProvider;
        this.mapperProvider = mapperProvider;
        this.policyProvider = policyProvider;
        this.clockProvider = clockProvider;
    }

    public static SyncUseCaseProvider create(DatabaseModule module,
            vo0.a_2<RalsaViaDao> dataProvider,
            vo0.a_2<BetToRalsaViaMapper> recordProvider,
            vo0.a_2<RalsaViaSubscriptionMapper> keyProvider,
            vo0.a_2<RalsaViaGridMapper> stateProvider,
            vo0.a_2<RalsaViaJokerPlusMapper> mapperProvider,
            vo0.a_2<RalsaViaBetMapper> policyProvider,
            vo0.a_2<CoroutineDispatchers> clockProvider) {
        return new SyncUseCaseProvider(module, dataProvider, recordProvider, keyProvider, stateProvider, mapperProvider, policyProvider, clockProvider);
    }

    public static RalsaViaDataSource provideSyncUseCase(DatabaseModule module,
            RalsaViaDao ralsaViaDao, BetToRalsaViaMapper betToRalsaViaMapper,
            RalsaViaSubscriptionMapper subscriptionMapper, RalsaViaGridMapper ralsaViaGridMapper,
            RalsaViaJokerPlusMapper ralsaViaJokerPlusMapper, RalsaViaBetMapper ralsaViaBetMapper,
            CoroutineDispatchers dispatchers) {
        // Order must match provideRalsaViaRepository; each mapper has its own type, so a reorder
        // that mismatches types fails to compile.
        return jl.c_2.c(module.provideRalsaViaRepository(ralsaViaDao, betToRalsaViaMapper, subscriptionMapper, ralsaViaGridMapper, ralsaViaJokerPlusMapper, ralsaViaBetMapper, dispatchers));
    }

    @Override
    public RalsaViaDataSource get() {
        return provideSyncUseCase(this.module, this.dataProvider.get(),
                this.recordProvider.get(), this.keyProvider.get(),
                this.stateProvider.get(), this.mapperProvider.get(),
                this.policyProvider.get(), this.clockProvider.get());
    }
}
