/*
 * Dagger factory that yields a RemoteC2olApi: get() pulls a RawDataSource from the held provider
 * and passes it through provideConfig to the shared RemoteModule.INSTANCE, where a null result
 * throws NullPointerException.
 */
package app.c2ol.data;

import app.network.RawDataSource;

public final class ConfigProvider implements dagger.internal.Factory {

    private final javax.inject.Provider<RawDataSource> source;

    public ConfigProvider(javax.inject.Provider<RawDataSource> source) {
        this.source = source;
    }

    public static ConfigProvider create(javax.inject.Provider<RawDataSource> source) {
        return new ConfigProvider(source);
    }

    public static RemoteC2olApi provideConfig(RawDataSource raw) {
        // No module instance is passed in; every call goes through RemoteModule.INSTANCE.
        return dagger.internal.Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideApi(raw));
    }

    @Override
    public RemoteC2olApi get() {
        return provideConfig(this.source.get());
    }
}
