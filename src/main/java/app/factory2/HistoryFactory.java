package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

/**
 * Each get() returns a new GetGeneratedKeysUseCase over the AuthRepository obtained at that call.
 */
public final class HistoryFactory implements Factory<GetGeneratedKeysUseCase> {
  private final vo0.a_2<AuthRepository> authRepositoryProvider;

  public HistoryFactory(vo0.a_2<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static HistoryFactory create(vo0.a_2<AuthRepository> authRepositoryProvider) {
    return new HistoryFactory(authRepositoryProvider);
  }

  public static GetGeneratedKeysUseCase newInstance(AuthRepository authRepository) {
    return new GetGeneratedKeysUseCase(authRepository);
  }

  @Override
  public GetGeneratedKeysUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
