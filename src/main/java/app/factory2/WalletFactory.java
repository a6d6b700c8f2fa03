/*
 * Produces GetDeviceIdUseCase objects: each get() resolves the AuthRepository provider and
 * constructs a new use case through newInstance(). SummaryFactory takes GetDeviceIdUseCase as its
 * fourth input. create() builds the factory without touching the provider.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class WalletFactory implements Factory<GetDeviceIdUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public WalletFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static WalletFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new WalletFactory(authRepositoryProvider);
  }

  public static GetDeviceIdUseCase newInstance(AuthRepository authRepository) {
    return new GetDeviceIdUseCase(authRepository);
  }

  @Override
  public GetDeviceIdUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
