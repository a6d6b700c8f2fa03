/*
 * Hands out a new ZalveLiaMapper on each get. The factory itself is one shared instance, created
 * when Holder is first touched by getInstance.
 */
package app.zalvelia.mapper;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    @Override
    public ZalveLiaMapper get() {
        return createHolder();
    }

    public static SingletonProvider getInstance() {
        return Holder.getInstance();
    }

    public static ZalveLiaMapper createHolder() {
        return new ZalveLiaMapper();
    }

    private final static class Holder {

        static SingletonProvider getInstance() {
            return INSTANCE;
        }

        private final static SingletonProvider INSTANCE = new SingletonProvider();
    }
}
