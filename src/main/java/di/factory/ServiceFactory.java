/*
 * Builds HistoryIllikoRemoteDataSource objects for Dagger from five injected providers. The
 * constructor or create only stores the providers. Each get call pulls one value from every
 * provider and hands them to newInstance, which calls the data source's constructor. Providers are
 * read at get time, not at construction, so the dependencies a data source receives are whatever
 * the providers yield at that moment.
 */
package di.factory;

import core.dispatchers.CoroutineDispatchers;
import hasard.remote.HasardApi;
import app.catalog.GameCatalogAccessor;
import itf.ITFRemoteDataSource;
import jackpot.GameMapper;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
  /**
   * Each provider is tied to a constructor slot by position, not by its field name: this one feeds
   * the HasardApi argument.
   */
  private final javax.inject.Provider<HasardApi> cacheProvider;

  private final javax.inject.Provider<ITFRemoteDataSource> configProvider;

  private final javax.inject.Provider<CoroutineDispatchers> sessionProvider;

  private final javax.inject.Provider<GameMapper> storageProvider;

  private final javax.inject.Provider<GameCatalogAccessor> resourceProvider;

  public ServiceFactory(javax.inject.Provider<HasardApi> cacheProvider,
      javax.inject.Provider<ITFRemoteDataSource> configProvider,
      javax.inject.Provider<CoroutineDispatchers> sessionProvider,
      javax.inject.Provider<GameMapper> storageProvider,
      javax.inject.Provider<GameCatalogAccessor> resourceProvider) {
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ServiceFactory create(javax.inject.Provider<HasardApi> cacheProvider,
      javax.inject.Provider<ITFRemoteDataSource> configProvider,
      javax.inject.Provider<CoroutineDispatchers> sessionProvider,
      javax.inject.Provider<GameMapper> storageProvider,
      javax.inject.Provider<GameCatalogAccessor> resourceProvider) {
    return new ServiceFactory(cacheProvider, configProvider, sessionProvider, storageProvider, resourceProvider);
  }

  /**
   * Builds a new data source on every call without any provider, and keeps no instance between
   * calls.
   */
  public static HistoryIllikoRemoteDataSource newInstance(HasardApi cache,
      ITFRemoteDataSource config, CoroutineDispatchers session, GameMapper storage,
      GameCatalogAccessor resource) {
    return new HistoryIllikoRemoteDataSource(cache, config, session, storage, resource);
  }

  @Override
  public HistoryIllikoRemoteDataSource get() {
    // The providers are called in declaration order, so if one throws, the later ones are never
    // called and no data source is built.
    return newInstance(cacheProvider.get(), configProvider.get(), sessionProvider.get(), storageProvider.get(), resourceProvider.get());
  }
}
