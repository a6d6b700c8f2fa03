/*
 * Builds GetBetLimitUseCase for Dagger from a RemoteDataSource and an AuthManager. get() reads
 * both Providers, the remote source first, and passes them to newInstance.
 * IsUserBetLimitInitializedUseCaseFactory in this package takes the result as its dependency.
 */
package app.session3;

import auth.AuthManager;
import data.source.RemoteDataSource;
import dagger.internal.Factory;

public final class PairProviderFactory implements Factory {
    /**
     * firstProvider holds the RemoteDataSource and secondProvider the AuthManager, in the same
     * parameter order as the constructor, create and newInstance.
     */
    private final javax.inject.Provider<RemoteDataSource> firstProvider;
    private final javax.inject.Provider<AuthManager> secondProvider;

    public PairProviderFactory(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<AuthManager> authManagerProvider) {
        this.firstProvider = remoteDataSourceProvider;
        this.secondProvider = authManagerProvider;
    }

    public static PairProviderFactory create(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<AuthManager> authManagerProvider) {
        return new PairProviderFactory(remoteDataSourceProvider, authManagerProvider);
    }

    public static GetBetLimitUseCase newInstance(RemoteDataSource remoteDataSource, AuthManager authManager) {
        return new GetBetLimitUseCase(remoteDataSource, authManager);
    }

    @Override
    public GetBetLimitUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
