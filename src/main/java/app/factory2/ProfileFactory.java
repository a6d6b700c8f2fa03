/*
 * Produces EnrollmentStatusUseCase objects: get() fetches an AuthRepository from the stored
 * provider and passes it to newInstance(), which constructs a new use case each time. The factory
 * holds only the provider and calls it at get(), never at construction.
 */
package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

public final class ProfileFactory implements Factory<EnrollmentStatusUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public ProfileFactory(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static ProfileFactory create(javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new ProfileFactory(authRepositoryProvider);
  }

  public static EnrollmentStatusUseCase newInstance(AuthRepository authRepository) {
    return new EnrollmentStatusUseCase(authRepository);
  }

  @Override
  public EnrollmentStatusUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }
}
