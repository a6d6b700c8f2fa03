package di.factory;

import core.dispatchers.CoroutineDispatchers;
import hasard.remote.HasardApi;
import app.catalog.GameCatalogAccessor;
import itf.ITFRemoteDataSource;
import jackpot.GameMapper;
import jl.d_2;

/**
 * Builds a HistoryIllikoRemoteDataSource from five providers. Nothing is resolved at construction;
 * every provider is only queried when get() runs.
 */
public final class ServiceFactory implements d_2 {
  private final vo0.a_2<HasardApi> cacheProvider;

  private final vo0.a_2<ITFRemoteDataSource> configProvider;

  private final vo0.a_2<CoroutineDispatchers> sessionProvider;

  private final vo0.a_2<GameMapper> storageProvider;

  private final vo0.a_2<GameCatalogAccessor> resourceProvider;

  public ServiceFactory(vo0.a_2<HasardApi> cacheProvider,
      vo0.a_2<ITFRemoteDataSource> configProvider,
      vo0.a_2<CoroutineDispatchers> sessionProvider,
      vo0.a_2<GameMapper> storageProvider,
      vo0.a_2<GameCatalogAccessor> resourceProvider) {
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.resourceProvider = resourceProvider;
  }

  public static ServiceFactory create(vo0.a_2<HasardApi> cacheProvider,
      vo0.a_2<ITFRemoteDataSource> configProvider,
      vo0.a_2<CoroutineDispatchers> sessionProvider,
      vo0.a_2<GameMapper> storageProvider,
      vo0.a_2<GameCatalogAccessor> resourceProvider) {
    return new ServiceFactory(cacheProvider, configProvider, sessionProvider, storageProvider, resourceProvider);
  }

  /**
   * Builds directly from ready instances and skips the providers. Argument order must match the
   * HistoryIllikoRemoteDataSource constructor.
   */
  public static HistoryIllikoRemoteDataSource newInstance(HasardApi cache,
      ITFRemoteDataSource config, CoroutineDispatchers session, GameMapper storage,
      GameCatalogAccessor resource) {
    return new HistoryIllikoRemoteDataSource(cache, config, session, storage, resource);
  }

  /**
   * Each call asks every provider again and returns a new instance. No result is cached here.
   */
  @Override
  public HistoryIllikoRemoteDataSource get() {
    return newInstance(cacheProvider.get(), configProvider.get(), sessionProvider.get(), storageProvider.get(), resourceProvider.get());
  }
}
