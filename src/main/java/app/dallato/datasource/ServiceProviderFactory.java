/*
 * Builds a new DallaToActivationRemoteDataSource on each get call by pulling one value from each
 * of three injected providers. Nothing is cached, so every call reads the providers again. The
 * static of and newInstance methods let callers build the factory, or the data source directly,
 * without the constructor.
 */
package app.dallato.datasource;

import api.url.UrlFetchService;
import app.catalog.EndpointUrls;
import core.dispatchers.CoroutineDispatchers;
import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory {
    private final javax.inject.Provider<UrlFetchService> clientProvider;

    private final javax.inject.Provider<EndpointUrls> httpProvider;

    private final javax.inject.Provider<CoroutineDispatchers> loggerProvider;

    public ServiceProviderFactory(javax.inject.Provider<UrlFetchService> clientProvider, javax.inject.Provider<EndpointUrls> httpProvider, javax.inject.Provider<CoroutineDispatchers> loggerProvider5) {
        this.clientProvider = clientProvider;
        this.httpProvider = httpProvider;
        loggerProvider = loggerProvider5;
    }

    public static ServiceProviderFactory of(javax.inject.Provider<UrlFetchService> clientProvider, javax.inject.Provider<EndpointUrls> httpProvider, javax.inject.Provider<CoroutineDispatchers> loggerProvider5) {
        return new ServiceProviderFactory(clientProvider, httpProvider, loggerProvider5);
    }

    /**
     * Skips the providers entirely, taking the three dependencies as ready values.
     */
    public static DallaToActivationRemoteDataSource newInstance(UrlFetchService urlFetchService, EndpointUrls endpointUrls, CoroutineDispatchers logger) {
        return new DallaToActivationRemoteDataSource(urlFetchService, endpointUrls, logger);
    }

    @Override
    public DallaToActivationRemoteDataSource get() {
        // Argument order must match the constructor: the UrlFetchService from clientProvider, the
        // EndpointUrls from httpProvider, then the CoroutineDispatchers from loggerProvider.
        return newInstance(clientProvider.get(), httpProvider.get(), loggerProvider.get());
    }

}
