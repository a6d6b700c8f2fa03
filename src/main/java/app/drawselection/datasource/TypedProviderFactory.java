/*
 * Builds a new DrawSelectionRemoteDataSource on each get call from four injected providers, with
 * no caching. The of method creates the factory, and newInstance builds the data source from ready
 * values.
 */
package app.drawselection.datasource;

import app.catalog.EndpointUrls;
import core.dispatchers.CoroutineDispatchers;
import dagger.internal.Factory;
import draw.selection.service.DrawSelectionApi;

public final class TypedProviderFactory implements Factory {
    /**
     * Supplies the plain String passed first to the data source.
     */
    private final javax.inject.Provider<String> idProvider;

    private final javax.inject.Provider<DrawSelectionApi> settingsProvider;

    private final javax.inject.Provider<EndpointUrls> httpProvider;

    private final javax.inject.Provider<CoroutineDispatchers> loggerProvider;

    public TypedProviderFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<DrawSelectionApi> settingsProvider, javax.inject.Provider<EndpointUrls> endpointUrls, javax.inject.Provider<CoroutineDispatchers> loggerProvider5) {
        this.idProvider = idProvider;
        this.settingsProvider = settingsProvider;
        httpProvider = endpointUrls;
        loggerProvider = loggerProvider5;
    }

    public static TypedProviderFactory of(javax.inject.Provider<String> idProvider, javax.inject.Provider<DrawSelectionApi> settingsProvider, javax.inject.Provider<EndpointUrls> endpointUrls, javax.inject.Provider<CoroutineDispatchers> loggerProvider5) {
        return new TypedProviderFactory(idProvider, settingsProvider, endpointUrls, loggerProvider5);
    }

    public static DrawSelectionRemoteDataSource newInstance(String id, DrawSelectionApi api, EndpointUrls httpUrls, CoroutineDispatchers coroutineDispatchers) {
        return new DrawSelectionRemoteDataSource(id, api, httpUrls, coroutineDispatchers);
    }

    @Override
    public DrawSelectionRemoteDataSource get() {
        // Each provider is read once per call, in constructor order: the id String, the
        // DrawSelectionApi, the EndpointUrls, then the CoroutineDispatchers.
        return newInstance(idProvider.get(), settingsProvider.get(), httpProvider.get(), loggerProvider.get());
    }

}
