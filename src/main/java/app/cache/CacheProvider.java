package app.cache;

import app.util2.DeviceIdProvider;

import jl.Factory;

public final class CacheProvider implements Factory {

    private final vo0.a_2<DeviceIdProvider> provider;

    public CacheProvider(vo0.a_2<DeviceIdProvider> provider) {
        this.provider = provider;
    }

    public static CacheProvider of(vo0.a_2<DeviceIdProvider> provider) {
        return new CacheProvider(provider);
    }

    public static CacheHandle wrap(DeviceIdProvider deviceIdProvider) {
        return new CacheHandle(deviceIdProvider);
    }

    @Override
    public CacheHandle get() {
        // Every call asks the provider again and returns a new CacheHandle; no instance is kept
        // between calls.
        return wrap(provider.get());
    }
}
