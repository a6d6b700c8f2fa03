package app.factory2;

import app.auth.AuthRepository;
import app.catalog.CatalogRepository;
import dagger.internal.Factory;

/**
 * Builds EnrollCatalogDeviceUseCase from a catalog and an auth repository, new on every get().
 */
public final class MatchFactory implements Factory<EnrollCatalogDeviceUseCase> {
  private final vo0.a_2<CatalogRepository> catalogRepositoryProvider;

  private final vo0.a_2<AuthRepository> authRepositoryProvider;

  public MatchFactory(vo0.a_2<CatalogRepository> catalogRepositoryProvider,
      vo0.a_2<AuthRepository> authRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MatchFactory create(vo0.a_2<CatalogRepository> catalogRepositoryProvider,
      vo0.a_2<AuthRepository> authRepositoryProvider) {
    return new MatchFactory(catalogRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Order is catalog first, auth second, matching the constructor; the types differ, so a swap
   * does not compile.
   */
  public static EnrollCatalogDeviceUseCase newInstance(CatalogRepository catalogRepository,
      AuthRepository authRepository) {
    return new EnrollCatalogDeviceUseCase(catalogRepository, authRepository);
  }

  @Override
  public EnrollCatalogDeviceUseCase get() {
    return newInstance(catalogRepositoryProvider.get(), authRepositoryProvider.get());
  }
}
