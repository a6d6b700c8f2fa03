/*
 * Produces EnrollCatalogDeviceUseCase objects from a CatalogRepository and an AuthRepository.
 * get() queries the catalog provider first, then the auth provider, and passes both to
 * newInstance(), whose argument order must match the use case constructor. Each call builds a new
 * use case; SummaryFactory takes this type as its first input.
 */
package app.factory2;

import app.auth.AuthRepository;
import app.catalog.CatalogRepository;
import dagger.internal.Factory;

public final class MatchFactory implements Factory<EnrollCatalogDeviceUseCase> {
  private final javax.inject.Provider<CatalogRepository> catalogRepositoryProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public MatchFactory(javax.inject.Provider<CatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MatchFactory create(javax.inject.Provider<CatalogRepository> catalogRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new MatchFactory(catalogRepositoryProvider, authRepositoryProvider);
  }

  public static EnrollCatalogDeviceUseCase newInstance(CatalogRepository catalogRepository,
      AuthRepository authRepository) {
    return new EnrollCatalogDeviceUseCase(catalogRepository, authRepository);
  }

  /**
   * Both providers are queried on every call, so the factory keeps no repository between calls.
   */
  @Override
  public EnrollCatalogDeviceUseCase get() {
    return newInstance(catalogRepositoryProvider.get(), authRepositoryProvider.get());
  }
}
