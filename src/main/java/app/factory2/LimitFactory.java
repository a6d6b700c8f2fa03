/*
 * Produces a new GetDevicesUseCase on each get() from the AuthRepository its provider returns at
 * that moment; newInstance() does the same construction without a provider. SummaryFactory takes
 * GetDevicesUseCase as an input.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class LimitFactory implements Factory<GetDevicesUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public LimitFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static LimitFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new LimitFactory(authRepositoryProvider);
  }

  public static GetDevicesUseCase newInstance(AuthRepository authRepository) {
    return new GetDevicesUseCase(authRepository);
  }

  @Override
  public GetDevicesUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
