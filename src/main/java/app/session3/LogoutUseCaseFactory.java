/*
 * Builds LogoutUseCase for Dagger from an AuthManager, the same dependency that
 * ClearUserSessionUseCaseFactory and RefreshSessionUseCaseFactory in this package take.
 */
package app.session3;

import auth.AuthManager;
import dagger.internal.Factory;

public final class LogoutUseCaseFactory implements Factory {
    private final javax.inject.Provider<AuthManager> provider;

    public LogoutUseCaseFactory(javax.inject.Provider<AuthManager> authManagerProvider) {
        this.provider = authManagerProvider;
    }

    public static LogoutUseCaseFactory create(javax.inject.Provider<AuthManager> authManagerProvider) {
        return new LogoutUseCaseFactory(authManagerProvider);
    }

    public static LogoutUseCase newInstance(AuthManager authManager) {
        return new LogoutUseCase(authManager);
    }

    @Override
    public LogoutUseCase get() {
        // The AuthManager is fetched from the Provider at call time and then wrapped in a new
        // LogoutUseCase.
        return newInstance(this.provider.get());
    }
}
