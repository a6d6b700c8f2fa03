/*
 * Builds GetUserBankrollUseCase for Dagger around a LiveData of User taken from the stored
 * Provider, with a new use case for each get() call.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class GetUserBankrollUseCaseFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public GetUserBankrollUseCaseFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserBankrollUseCaseFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new GetUserBankrollUseCaseFactory(userDataProvider);
    }

    public static GetUserBankrollUseCase newInstance(LiveData<User> userData) {
        return new GetUserBankrollUseCase(userData);
    }

    @Override
    public GetUserBankrollUseCase get() {
        // Whatever the Provider returns is passed on unchanged to the use case constructor.
        return newInstance(this.provider.get());
    }
}
