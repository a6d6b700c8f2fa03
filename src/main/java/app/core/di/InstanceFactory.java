/*
 * Hands out new SolviVexMapper objects from a no-argument constructor. The factory itself is one
 * shared instance, created lazily through the nested holder class on the first getInstance call.
 */
package app.core.di;

import javax.inject.Provider;

public final class InstanceFactory implements Provider<SolviVexMapper> {

    private static final class SingletonHolder {
        private static final InstanceFactory instance = new InstanceFactory();
        static InstanceFactory getInstance() { return instance; }
    }

    public static InstanceFactory getInstance() { return SingletonHolder.getInstance(); }

    public static SolviVexMapper create() {
        return new SolviVexMapper();
    }

    @Override
    public SolviVexMapper get() {
        return create();
    }
}
