/*
 * Dagger factory with no dependencies. create() returns one shared instance held in
 * InstanceHolder, yet get() and provide() still build a new RecapGridsFlagMapper on every call.
 */
package app.selsarix;

public final class ModuleFactory implements dagger.internal.Factory
{

    private static final class InstanceHolder {
        private static final ModuleFactory INSTANCE = new ModuleFactory();
    }

    public static ModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RecapGridsFlagMapper provide() {
        return new RecapGridsFlagMapper();
    }

    @Override
    public RecapGridsFlagMapper get() {
        return provide();
    }
}
