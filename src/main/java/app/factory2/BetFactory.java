/*
 * Produces RevokeDeviceUseCase objects from an AuthRepository provider. get() fetches the
 * repository and passes it to newInstance(), which constructs a new use case on each call.
 * SummaryFactory in this package takes RevokeDeviceUseCase as one of its inputs.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class BetFactory implements Factory<RevokeDeviceUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public BetFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static BetFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new BetFactory(authRepositoryProvider);
  }

  public static RevokeDeviceUseCase newInstance(AuthRepository authRepository) {
    return new RevokeDeviceUseCase(authRepository);
  }

  @Override
  public RevokeDeviceUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
