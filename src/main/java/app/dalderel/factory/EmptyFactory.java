/*
 * Dagger factory for RefererInterceptor with no inputs; one factory object is shared, but every
 * get() returns a new interceptor.
 */
package app.dalderel.factory;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<RefererInterceptor> {
    public static EmptyFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        /**
         * Built by the JVM on first use of this holder class, that is, on the first getInstance()
         * call.
         */
        private static final EmptyFactory INSTANCE = new EmptyFactory();

        static EmptyFactory getInstance() {
            return INSTANCE;
        }
    }


    public static RefererInterceptor create() {
        return new RefererInterceptor();
    }

    @Override
    public RefererInterceptor get() {
        return create();
    }
}
