/*
 * Builds GetUserFlowUseCase for Dagger around a LiveData of User; get() reads the stored Provider
 * once per call and wraps the result in a new use case.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class GetUserFlowUseCaseFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public GetUserFlowUseCaseFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserFlowUseCaseFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new GetUserFlowUseCaseFactory(userDataProvider);
    }

    /**
     * HasGameHabitScoringCodeChangedUseCaseFactory in this package takes a Provider of this use
     * case as its second dependency.
     */
    public static GetUserFlowUseCase newInstance(LiveData<User> userData) {
        return new GetUserFlowUseCase(userData);
    }

    @Override
    public GetUserFlowUseCase get() {
        return newInstance(this.provider.get());
    }
}
