/*
 * Builds RefreshSessionUseCase for Dagger from an AuthManager; get() takes one from the stored
 * Provider and passes it to newInstance.
 */
package app.session3;

import auth.AuthManager;
import dagger.internal.Factory;

public final class RefreshSessionUseCaseFactory implements Factory {
    private final javax.inject.Provider<AuthManager> provider;

    public RefreshSessionUseCaseFactory(javax.inject.Provider<AuthManager> authManagerProvider) {
        this.provider = authManagerProvider;
    }

    public static RefreshSessionUseCaseFactory create(javax.inject.Provider<AuthManager> authManagerProvider) {
        return new RefreshSessionUseCaseFactory(authManagerProvider);
    }

    /**
     * Static and public, so an AuthManager already in hand can be turned into the use case without
     * this factory.
     */
    public static RefreshSessionUseCase newInstance(AuthManager authManager) {
        return new RefreshSessionUseCase(authManager);
    }

    @Override
    public RefreshSessionUseCase get() {
        return newInstance(this.provider.get());
    }
}
