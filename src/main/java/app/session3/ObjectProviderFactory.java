package app.session3;

import jl.d_2;

public final class ObjectProviderFactory implements d_2 {
    private final vo0.a_2<GetUserUseCase> provider;

    public ObjectProviderFactory(vo0.a_2<GetUserUseCase> getUserProvider) {
        this.provider = getUserProvider;
    }

    public static ObjectProviderFactory create(vo0.a_2<GetUserUseCase> getUserProvider) {
        return new ObjectProviderFactory(getUserProvider);
    }

    public static IsUserVerifiedUseCase newInstance(GetUserUseCase getUser) {
        return new IsUserVerifiedUseCase(getUser);
    }

    @Override
    public IsUserVerifiedUseCase get() {
        // Each call yields a new IsUserVerifiedUseCase built around the provider's current
        // GetUserUseCase.
        return newInstance(this.provider.get());
    }
}
