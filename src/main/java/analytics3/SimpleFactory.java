/*
 * Supplies FirebaseClientFactory instances through one lazily created shared factory. Each get()
 * or create() call runs the no-argument constructor, so only the factory itself is shared.
 */
package analytics3;

import javax.inject.Provider;

public final class SimpleFactory implements Provider<FirebaseClientFactory> {

    /**
     * The JVM initializes this holder class on the first call to getInstance, so the shared
     * factory is built once, at that point.
     */
    private static final class SingletonHolder {
        private static final SimpleFactory instance = new SimpleFactory();
        static SimpleFactory getInstance() { return instance; }
    }

    public static SimpleFactory getInstance() { return SingletonHolder.getInstance(); }

    public static FirebaseClientFactory create() {
        return new FirebaseClientFactory();
    }

    @Override
    public FirebaseClientFactory get() {
        return create();
    }
}
