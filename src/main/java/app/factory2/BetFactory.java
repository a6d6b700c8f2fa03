package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

/**
 * Each get() yields a new RevokeDeviceUseCase bound to the AuthRepository obtained at that call.
 */
public final class BetFactory implements Factory<RevokeDeviceUseCase> {
  private final vo0.a_2<AuthRepository> authRepositoryProvider;

  public BetFactory(vo0.a_2<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static BetFactory create(vo0.a_2<AuthRepository> authRepositoryProvider) {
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
