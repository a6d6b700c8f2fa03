package app.limits.remote;

import app.catalog.EndpointUrls;

import core.dispatchers.CoroutineDispatchers;

import jl.d_2;

import limits.LimitService;

/**
 * Each get() builds a new LimitsRemoteDataSource from the current provider values. Nothing is
 * cached here.
 */
public final class PresenterFactory implements d_2 {
    private final vo0.a_2<LimitService> presenterProvider;
    private final vo0.a_2<EndpointUrls> dataProvider;
    private final vo0.a_2<CoroutineDispatchers> analyticsProvider;

    public PresenterFactory(vo0.a_2<LimitService> limitServiceProvider, vo0.a_2<EndpointUrls> endpointUrlsProvider, vo0.a_2<CoroutineDispatchers> dispatchersProvider) {
        this.presenterProvider = limitServiceProvider;
        this.dataProvider = endpointUrlsProvider;
        this.analyticsProvider = dispatchersProvider;
    }

    public static PresenterFactory create(vo0.a_2<LimitService> limitServiceProvider, vo0.a_2<EndpointUrls> endpointUrlsProvider, vo0.a_2<CoroutineDispatchers> dispatchersProvider) {
        return new PresenterFactory(limitServiceProvider, endpointUrlsProvider, dispatchersProvider);
    }

    public static LimitsRemoteDataSource newInstance(LimitService limitService, EndpointUrls endpointUrls, CoroutineDispatchers dispatchers) {
        return new LimitsRemoteDataSource(limitService, endpointUrls, dispatchers);
    }

    @Override
    public LimitsRemoteDataSource get() {
        // presenterProvider feeds the LimitService slot, dataProvider the EndpointUrls slot and
        // analyticsProvider the dispatchers, matching newInstance's argument order.
        return newInstance(this.presenterProvider.get(), this.dataProvider.get(), this.analyticsProvider.get());
    }
}
