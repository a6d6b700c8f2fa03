package app.session3;

import data.source.RemoteDataSource;
import jl.d_2;

public final class PrimaryProviderFactory implements d_2 {
    private final vo0.a_2<RemoteDataSource> provider;

    public PrimaryProviderFactory(vo0.a_2<RemoteDataSource> remoteDataSourceProvider) {
        this.provider = remoteDataSourceProvider;
    }

    public static PrimaryProviderFactory create(vo0.a_2<RemoteDataSource> remoteDataSourceProvider) {
        return new PrimaryProviderFactory(remoteDataSourceProvider);
    }

    /**
     * Builds straight from a given RemoteDataSource. get() does the same using the provider's
     * value.
     */
    public static GetBetLimitsUseCase newInstance(RemoteDataSource remoteDataSource) {
        return new GetBetLimitsUseCase(remoteDataSource);
    }

    @Override
    public GetBetLimitsUseCase get() {
        // Nothing is cached, so each call returns a new GetBetLimitsUseCase.
        return newInstance(this.provider.get());
    }
}
