/*
 * Dagger factory with no dependencies. create() returns one shared instance held in
 * InstanceHolder, yet get() and provide() still build a new SelsaRixMapper on every call.
 */
package app.selsarix;

public final class ProviderModuleFactory implements dagger.internal.Factory
{

    private static final class InstanceHolder {
        private static final ProviderModuleFactory INSTANCE = new ProviderModuleFactory();
    }

    public static ProviderModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SelsaRixMapper provide() {
        return new SelsaRixMapper();
    }

    @Override
    public SelsaRixMapper get() {
        return provide();
    }
}
