/*
 * Dagger-style factory that turns a RetailerHolder from an injected provider into a
 * RetailerCallback by delegating to LocalDataSourceFactory.INSTANCE.createLocalRepository. get()
 * fetches a fresh holder from the provider on every call.
 */
package app.datasource;

import app.auth.RetailerCallback;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retailer.RetailerHolder;

public final class ProviderFactory implements Factory {

    private final javax.inject.Provider<RetailerHolder> provider;

    @Override
    public RetailerCallback get() {
        return provide(provider.get());
    }

    public ProviderFactory(javax.inject.Provider<RetailerHolder> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(javax.inject.Provider<RetailerHolder> provider) {
        return new ProviderFactory(provider);
    }

    public static RetailerCallback provide(RetailerHolder retailerHolder) {
        // A null from createLocalRepository raises NullPointerException here and never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(LocalDataSourceFactory.INSTANCE.createLocalRepository(retailerHolder));
    }
}
