package app.factory2;

import app.auth.AuthRepository;
import dagger.internal.Factory;

/**
 * Each get() builds a new EnrollmentStatusUseCase; this factory caches none between calls.
 */
public final class ProfileFactory implements Factory<EnrollmentStatusUseCase> {
  private final vo0.a_2<AuthRepository> authRepositoryProvider;

  public ProfileFactory(vo0.a_2<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static ProfileFactory create(vo0.a_2<AuthRepository> authRepositoryProvider) {
    return new ProfileFactory(authRepositoryProvider);
  }

  public static EnrollmentStatusUseCase newInstance(AuthRepository authRepository) {
    return new EnrollmentStatusUseCase(authRepository);
  }

  @Override
  public EnrollmentStatusUseCase get() {
    // authRepositoryProvider.get() runs on every call, not once at construction.
    return newInstance(authRepositoryProvider.get());
  }
}
