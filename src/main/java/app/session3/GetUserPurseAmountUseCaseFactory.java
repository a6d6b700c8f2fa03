/*
 * Builds GetUserPurseAmountUseCase for Dagger from a LiveData of User: get() pulls the LiveData
 * from the stored Provider and hands it to newInstance.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class GetUserPurseAmountUseCaseFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public GetUserPurseAmountUseCaseFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserPurseAmountUseCaseFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new GetUserPurseAmountUseCaseFactory(userDataProvider);
    }

    public static GetUserPurseAmountUseCase newInstance(LiveData<User> userData) {
        return new GetUserPurseAmountUseCase(userData);
    }

    @Override
    public GetUserPurseAmountUseCase get() {
        // A new use case object is created on each call, and the factory keeps no instance between
        // calls.
        return newInstance(this.provider.get());
    }
}
