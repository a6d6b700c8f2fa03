/*
 * Builds GetBetLimitsUseCase for Dagger from a RemoteDataSource alone, unlike the
 * GetBetLimitUseCase from PairProviderFactory, which also needs an AuthManager.
 */
package app.session3;

import data.source.RemoteDataSource;
import dagger.internal.Factory;

public final class PrimaryProviderFactory implements Factory {
    private final javax.inject.Provider<RemoteDataSource> provider;

    public PrimaryProviderFactory(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider) {
        this.provider = remoteDataSourceProvider;
    }

    public static PrimaryProviderFactory create(javax.inject.Provider<RemoteDataSource> remoteDataSourceProvider) {
        return new PrimaryProviderFactory(remoteDataSourceProvider);
    }

    public static GetBetLimitsUseCase newInstance(RemoteDataSource remoteDataSource) {
        return new GetBetLimitsUseCase(remoteDataSource);
    }

    @Override
    public GetBetLimitsUseCase get() {
        // The RemoteDataSource is fetched from the Provider at call time and wrapped in a new use
        // case.
        return newInstance(this.provider.get());
    }
}
