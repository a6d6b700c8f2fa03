package app.session3;

import androidx.lifecycle.e0_2;
import jl.d_2;
import user.User;

public final class GetUserUseCaseFactory implements d_2 {
    private final vo0.a_2<e0_2<User>> provider;

    public GetUserUseCaseFactory(vo0.a_2<e0_2<User>> userDataProvider) {
        this.provider = userDataProvider;
    }

    public static GetUserUseCaseFactory create(vo0.a_2<e0_2<User>> userDataProvider) {
        return new GetUserUseCaseFactory(userDataProvider);
    }

    public static GetUserUseCase newInstance(e0_2<User> userData) {
        return new GetUserUseCase(userData);
    }

    @Override
    public GetUserUseCase get() {
        // Each call builds a new GetUserUseCase around the provider's current user data holder.
        return newInstance(this.provider.get());
    }
}
