/*
 * Builds a Config around a GameCatalogAccessor taken from the injected supplier. Each get call
 * asks the supplier again and passes the result through wrap, so every call returns a new Config.
 */
package app.config.factory;

import app.catalog.GameCatalogAccessor;

import di.DependencyFactory;

import inject.DependencySupplier;

public final class ConfigFactory implements DependencyFactory {
    private final DependencySupplier<GameCatalogAccessor> provider;

    public ConfigFactory(DependencySupplier<GameCatalogAccessor> provider) {
        this.provider = provider;
    }

    public static ConfigFactory create(DependencySupplier<GameCatalogAccessor> provider) {
        return new ConfigFactory(provider);
    }

    public static Config wrap(GameCatalogAccessor catalog) {
        return new Config(catalog);
    }

    @Override
    public Config get() {
        return wrap(provider.get());
    }
}
