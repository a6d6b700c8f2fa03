/*
 * Builds GetUserUseCase for Dagger around a LiveData of User taken from the stored Provider, with
 * one new instance per get() call.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class GetUserUseCaseFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public GetUserUseCaseFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserUseCaseFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new GetUserUseCaseFactory(userDataProvider);
    }

    /**
     * ObjectProviderFactory in this package depends on a Provider of the use case built here.
     */
    public static GetUserUseCase newInstance(LiveData<User> userData) {
        return new GetUserUseCase(userData);
    }

    @Override
    public GetUserUseCase get() {
        return newInstance(this.provider.get());
    }
}
