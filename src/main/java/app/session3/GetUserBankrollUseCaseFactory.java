package app.session3;

import androidx.lifecycle.LiveData;
import jl.d_2;
import user.User;

public final class GetUserBankrollUseCaseFactory implements d_2 {
    private final vo0.a_2<LiveData<User>> provider;

    public GetUserBankrollUseCaseFactory(vo0.a_2<LiveData<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserBankrollUseCaseFactory create(vo0.a_2<LiveData<User>> userDataProvider) {
        return new GetUserBankrollUseCaseFactory(userDataProvider);
    }

    public static GetUserBankrollUseCase newInstance(LiveData<User> userData) {
        return new GetUserBankrollUseCase(userData);
    }

    @Override
    public GetUserBankrollUseCase get() {
        // Returns a new GetUserBankrollUseCase on each call, built around the provider's current
        // user data holder.
        return newInstance(this.provider.get());
    }
}
