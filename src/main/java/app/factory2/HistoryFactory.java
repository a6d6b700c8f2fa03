/*
 * Produces GetGeneratedKeysUseCase objects for injection: get() asks the AuthRepository provider
 * for a repository and constructs a new use case around it through newInstance(). SummaryFactory
 * takes GetGeneratedKeysUseCase as its fifth input, so this type feeds that chain.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class HistoryFactory implements Factory<GetGeneratedKeysUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public HistoryFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static HistoryFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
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
