/*
 * Builds IsUserVerifiedUseCase for Dagger on top of GetUserUseCase, which GetUserUseCaseFactory in
 * this package produces.
 */
package app.session3;

import dagger.internal.Factory;

public final class ObjectProviderFactory implements Factory {
    private final javax.inject.Provider<GetUserUseCase> provider;

    public ObjectProviderFactory(javax.inject.Provider<GetUserUseCase> getUserProvider) {
        this.provider = getUserProvider;
    }

    public static ObjectProviderFactory create(javax.inject.Provider<GetUserUseCase> getUserProvider) {
        return new ObjectProviderFactory(getUserProvider);
    }

    public static IsUserVerifiedUseCase newInstance(GetUserUseCase getUser) {
        return new IsUserVerifiedUseCase(getUser);
    }

    @Override
    public IsUserVerifiedUseCase get() {
        // One GetUserUseCase is requested per call and handed to a new IsUserVerifiedUseCase.
        return newInstance(this.provider.get());
    }
}
