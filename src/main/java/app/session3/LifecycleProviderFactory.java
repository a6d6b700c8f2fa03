/*
 * Builds HasEnoughPurseForBetUseCase for Dagger from a LiveData of User; get() takes the LiveData
 * from the stored Provider and passes it to newInstance.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class LifecycleProviderFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public LifecycleProviderFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static LifecycleProviderFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new LifecycleProviderFactory(userDataProvider);
    }

    /**
     * Lets code that already has a LiveData of User build the use case without a factory instance.
     */
    public static HasEnoughPurseForBetUseCase newInstance(LiveData<User> userData) {
        return new HasEnoughPurseForBetUseCase(userData);
    }

    @Override
    public HasEnoughPurseForBetUseCase get() {
        return newInstance(this.provider.get());
    }
}
