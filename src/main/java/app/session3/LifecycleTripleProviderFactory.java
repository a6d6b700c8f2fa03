/*
 * Builds IsBingoLimitationWithinDurationUseCase for Dagger from three dependencies: the user
 * LiveData, a GetCurrentDateUseCase and a RemoteConfig. get() pulls one value from each stored
 * Provider in that order and passes them to the static newInstance, which returns a new use case
 * every time.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import app.catalog.RemoteConfig;
import dagger.internal.Factory;
import user.User;
import app.util.GetCurrentDateUseCase;

public final class LifecycleTripleProviderFactory implements Factory {
    /**
     * The field order matches the constructor and newInstance parameters; because the three types
     * all differ, a mismatch in get() is caught at compile time.
     */
    private final javax.inject.Provider<LiveData<User>> firstProvider;
    private final javax.inject.Provider<GetCurrentDateUseCase> secondProvider;
    private final javax.inject.Provider<RemoteConfig> thirdProvider;

    public LifecycleTripleProviderFactory(javax.inject.Provider<LiveData<User>> userDataProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        this.firstProvider = userDataProvider;
        this.secondProvider = currentDateProvider;
        this.thirdProvider = remoteConfigProvider;
    }

    public static LifecycleTripleProviderFactory create(javax.inject.Provider<LiveData<User>> userDataProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider, javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
        return new LifecycleTripleProviderFactory(userDataProvider, currentDateProvider, remoteConfigProvider);
    }

    public static IsBingoLimitationWithinDurationUseCase newInstance(LiveData<User> userData, GetCurrentDateUseCase getCurrentDate, RemoteConfig remoteConfig) {
        return new IsBingoLimitationWithinDurationUseCase(userData, getCurrentDate, remoteConfig);
    }

    @Override
    public IsBingoLimitationWithinDurationUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
