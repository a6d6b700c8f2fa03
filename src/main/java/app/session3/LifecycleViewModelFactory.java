package app.session3;

import androidx.lifecycle.LiveData;
import jl.d_2;
import user.User;

public final class LifecycleViewModelFactory implements d_2 {
    private final vo0.a_2<LiveData<User>> provider;

    public LifecycleViewModelFactory(vo0.a_2<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static LifecycleViewModelFactory create(vo0.a_2<LiveData<User>> userDataProvider) {
        return new LifecycleViewModelFactory(userDataProvider);
    }

    public static GetUserSelectedItemsUseCase newInstance(LiveData<User> userData) {
        return new GetUserSelectedItemsUseCase(userData);
    }

    @Override
    public GetUserSelectedItemsUseCase get() {
        // Returns a new GetUserSelectedItemsUseCase on each call, built around the provider's
        // current user data holder.
        return newInstance(this.provider.get());
    }
}
