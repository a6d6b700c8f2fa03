/*
 * Dagger factory that turns a TimeCellMapper provider into WelriLiaModelMapper instances.
 * provide() can also be called directly with a TimeCellMapper that is already resolved, and
 * create() just forwards to the constructor.
 */
package app.di.core;

import welrilia.TimeCellMapper;

public final class SourceFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<TimeCellMapper> sourceProvider;


    public SourceFactory(javax.inject.Provider<TimeCellMapper> provider) {
        this.sourceProvider = provider;
    }


    public static SourceFactory create(javax.inject.Provider<TimeCellMapper> provider) {
        return new SourceFactory(provider);
    }

    public static WelriLiaModelMapper provide(TimeCellMapper timeCellMapper) {
        return new WelriLiaModelMapper(timeCellMapper);
    }

    /**
     * Each call builds a new WelriLiaModelMapper around the TimeCellMapper the provider returns
     * at that moment.
     */
    @Override
    public WelriLiaModelMapper get() {
        return provide(sourceProvider.get());
    }
}
