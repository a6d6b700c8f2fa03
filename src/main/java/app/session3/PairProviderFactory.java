package app.session3;

import auth.AuthManager;
import data.source.RemoteDataSource;
import jl.d_2;

/**
 * Creates a GetBetLimitUseCase from a RemoteDataSource provider and an AuthManager provider.
 */
public final class PairProviderFactory implements d_2 {
    private final vo0.a_2<RemoteDataSource> firstProvider;
    private final vo0.a_2<AuthManager> secondProvider;

    public PairProviderFactory(vo0.a_2<RemoteDataSource> remoteDataSourceProvider, vo0.a_2<AuthManager> authManagerProvider) {
        this.firstProvider = remoteDataSourceProvider;
        this.secondProvider = authManagerProvider;
    }

    public static PairProviderFactory create(vo0.a_2<RemoteDataSource> remoteDataSourceProvider, vo0.a_2<AuthManager> authManagerProvider) {
        return new PairProviderFactory(remoteDataSourceProvider, authManagerProvider);
    }

    public static GetBetLimitUseCase newInstance(RemoteDataSource remoteDataSource, AuthManager authManager) {
        return new GetBetLimitUseCase(remoteDataSource, authManager);
    }

    @Override
    public GetBetLimitUseCase get() {
        // Returns a new use case on each call. The remote source is obtained before the auth
        // manager.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
