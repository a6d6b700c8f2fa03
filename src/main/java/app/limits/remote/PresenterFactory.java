/*
 * Builds a LimitsRemoteDataSource through Dagger's Factory interface. It holds three providers,
 * and on each get() it pulls one value from each provider and passes them to the data source
 * constructor. Because get() asks the providers every time, whether the same service, URLs or
 * dispatchers are reused depends on how those providers are scoped.
 */
package app.limits.remote;

import app.catalog.EndpointUrls;

import core.dispatchers.CoroutineDispatchers;

import dagger.internal.Factory;

import limits.LimitService;

public final class PresenterFactory implements Factory {
    /**
     * In order, the three providers supply the limit service, the endpoint URLs and the coroutine
     * dispatchers, and get() relies on that order.
     */
    private final javax.inject.Provider<LimitService> presenterProvider;
    private final javax.inject.Provider<EndpointUrls> dataProvider;
    private final javax.inject.Provider<CoroutineDispatchers> analyticsProvider;

    public PresenterFactory(javax.inject.Provider<LimitService> limitServiceProvider, javax.inject.Provider<EndpointUrls> endpointUrlsProvider, javax.inject.Provider<CoroutineDispatchers> dispatchersProvider) {
        this.presenterProvider = limitServiceProvider;
        this.dataProvider = endpointUrlsProvider;
        this.analyticsProvider = dispatchersProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<LimitService> limitServiceProvider, javax.inject.Provider<EndpointUrls> endpointUrlsProvider, javax.inject.Provider<CoroutineDispatchers> dispatchersProvider) {
        return new PresenterFactory(limitServiceProvider, endpointUrlsProvider, dispatchersProvider);
    }

    /**
     * Builds the data source directly from values the caller already has, without going through
     * the providers.
     */
    public static LimitsRemoteDataSource newInstance(LimitService limitService, EndpointUrls endpointUrls, CoroutineDispatchers dispatchers) {
        return new LimitsRemoteDataSource(limitService, endpointUrls, dispatchers);
    }

    @Override
    public LimitsRemoteDataSource get() {
        // Each call builds a new data source; the argument order (service, URLs, dispatchers) must
        // match the constructor.
        return newInstance(this.presenterProvider.get(), this.dataProvider.get(), this.analyticsProvider.get());
    }
}
