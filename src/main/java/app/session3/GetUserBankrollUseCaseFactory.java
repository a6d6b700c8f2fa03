package app.session3;

import androidx.lifecycle.e0_2;
import jl.d_2;
import user.User;

public final class GetUserBankrollUseCaseFactory implements d_2 {
    private final vo0.a_2<e0_2<User>> provider;

    public GetUserBankrollUseCaseFactory(vo0.a_2<e0_2<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserBankrollUseCaseFactory create(vo0.a_2<e0_2<User>> userDataProvider) {
        return new GetUserBankrollUseCaseFactory(userDataProvider);
    }

    public static GetUserBankrollUseCase newInstance(e0_2<User> userData) {
        return new GetUserBankrollUseCase(userData);
    }

    @Override
    public GetUserBankrollUseCase get() {
        // Returns a new GetUserBankrollUseCase on each call, built around the provider's current
        // user data holder.
        return newInstance(this.provider.get());
    }
}
