/*
 * Builds GetUserSelectedItemsUseCase for Dagger from a LiveData of User fetched from the stored
 * Provider on every get() call.
 */
package app.session3;

import androidx.lifecycle.LiveData;
import dagger.internal.Factory;
import user.User;

public final class LifecycleViewModelFactory implements Factory {
    private final javax.inject.Provider<LiveData<User>> provider;

    public LifecycleViewModelFactory(javax.inject.Provider<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static LifecycleViewModelFactory create(javax.inject.Provider<LiveData<User>> userDataProvider) {
        return new LifecycleViewModelFactory(userDataProvider);
    }

    public static GetUserSelectedItemsUseCase newInstance(LiveData<User> userData) {
        return new GetUserSelectedItemsUseCase(userData);
    }

    @Override
    public GetUserSelectedItemsUseCase get() {
        // Each call yields a fresh GetUserSelectedItemsUseCase; nothing is cached here, so
        // repeated injections get separate objects.
        return newInstance(this.provider.get());
    }
}
