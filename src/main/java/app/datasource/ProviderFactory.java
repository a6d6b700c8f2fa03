package app.datasource;

import app.auth.RetailerCallback;

import jl.c_2;
import jl.d_2;

import retailer.RetailerHolder;

public final class ProviderFactory implements d_2 {

    private final vo0.a_2<RetailerHolder> provider;

    @Override
    public RetailerCallback get() {
        // Each call reads the provider again and goes through provide; nothing is cached in this
        // factory.
        return provide(provider.get());
    }

    public ProviderFactory(vo0.a_2<RetailerHolder> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(vo0.a_2<RetailerHolder> provider) {
        return new ProviderFactory(provider);
    }

    public static RetailerCallback provide(RetailerHolder retailerHolder) {
        return c_2.c(LocalDataSourceFactory.INSTANCE.createLocalRepository(retailerHolder));
    }
}
