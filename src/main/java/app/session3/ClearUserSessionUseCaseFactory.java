/*
 * Builds ClearUserSessionUseCase for Dagger: get() takes an AuthManager from the stored Provider
 * and passes it to the static newInstance.
 */
package app.session3;

import auth.AuthManager;
import dagger.internal.Factory;

public final class ClearUserSessionUseCaseFactory implements Factory {
    private final javax.inject.Provider<AuthManager> provider;

    public ClearUserSessionUseCaseFactory(javax.inject.Provider<AuthManager> authManagerProvider) {
        this.provider = authManagerProvider;
    }

    public static ClearUserSessionUseCaseFactory create(javax.inject.Provider<AuthManager> authManagerProvider) {
        return new ClearUserSessionUseCaseFactory(authManagerProvider);
    }

    public static ClearUserSessionUseCase newInstance(AuthManager authManager) {
        return new ClearUserSessionUseCase(authManager);
    }

    @Override
    public ClearUserSessionUseCase get() {
        // The Provider is read on each call and not kept, so every use case gets the AuthManager
        // the Provider returns at that moment.
        return newInstance(this.provider.get());
    }
}
