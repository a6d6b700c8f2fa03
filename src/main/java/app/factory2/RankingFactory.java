/*
 * Is the injection factory for InitRenviLinUseCase, storing three providers and querying them only
 * when get() runs. newInstance() takes the auth repository, game info accessor and catalog
 * repository in that order, which must match the use case constructor; get() passes the provider
 * values in the same order. create() is the static entry for building the factory.
 */
package app.factory2;

import app.auth.AuthRepository;
import app.catalog.CatalogRepository;
import app.catalog.GameInfoAccessor;
import dagger.internal.Factory;

/**
 * Each get() builds a new InitRenviLinUseCase from the auth, game info and catalog dependencies
 * obtained at that call.
 */
public final class RankingFactory implements Factory<InitRenviLinUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<GameInfoAccessor> gameInfoAccessorProvider;

  private final javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  public RankingFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<GameInfoAccessor> gameInfoAccessorProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.gameInfoAccessorProvider = gameInfoAccessorProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static RankingFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<GameInfoAccessor> gameInfoAccessorProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider) {
    return new RankingFactory(authRepositoryProvider, gameInfoAccessorProvider, catalogRepositoryProvider);
  }

  public static InitRenviLinUseCase newInstance(AuthRepository authRepository,
      GameInfoAccessor gameInfoAccessor, CatalogRepository catalogRepository) {
    return new InitRenviLinUseCase(authRepository, gameInfoAccessor, catalogRepository);
  }

  /**
   * The three providers are called left to right, so the auth repository is resolved before game
   * info and catalog; an exception from any of them stops the build before the constructor runs.
   */
  @Override
  public InitRenviLinUseCase get() {
    return newInstance(authRepositoryProvider.get(), gameInfoAccessorProvider.get(), catalogRepositoryProvider.get());
  }
}
