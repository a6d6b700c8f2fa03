/*
 * Produces ClearDevicesUseCase objects: get() fetches an AuthRepository from the stored provider
 * and passes it to newInstance(), which constructs a new use case on each call. newInstance() can
 * also be called directly with a repository already in hand.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class TeamFactory implements Factory<ClearDevicesUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public TeamFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static TeamFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new TeamFactory(authRepositoryProvider);
  }

  public static ClearDevicesUseCase newInstance(AuthRepository authRepository) {
    return new ClearDevicesUseCase(authRepository);
  }

  @Override
  public ClearDevicesUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
