/*
 * Supplies a new CacheHandle on every get call, each built around a DeviceIdProvider drawn from
 * the injected provider.
 */
package app.cache;

import app.util2.DeviceIdProvider;

import dagger.internal.Factory;

public final class CacheProvider implements Factory {

    private final javax.inject.Provider<DeviceIdProvider> provider;

    public CacheProvider(javax.inject.Provider<DeviceIdProvider> provider) {
        this.provider = provider;
    }

    public static CacheProvider of(javax.inject.Provider<DeviceIdProvider> provider) {
        return new CacheProvider(provider);
    }

    /**
     * Can be called directly when a DeviceIdProvider is already at hand.
     */
    public static CacheHandle wrap(DeviceIdProvider deviceIdProvider) {
        return new CacheHandle(deviceIdProvider);
    }

    @Override
    public CacheHandle get() {
        // Asks the provider again on each call.
        return wrap(provider.get());
    }
}
