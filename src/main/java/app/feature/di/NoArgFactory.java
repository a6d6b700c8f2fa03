/*
 * Returns a new NotificationBadgeFactory on every get() or create() call. Only this factory is
 * shared, and the holder class builds it lazily when getInstance is first called.
 */
package app.feature.di;

import javax.inject.Provider;

public final class NoArgFactory implements Provider<NotificationBadgeFactory> {

    private static final class SingletonHolder {
        private static final NoArgFactory instance = new NoArgFactory();
        static NoArgFactory getInstance() { return instance; }
    }

    public static NoArgFactory getInstance() { return SingletonHolder.getInstance(); }

    public static NotificationBadgeFactory create() {
        return new NotificationBadgeFactory();
    }

    @Override
    public NotificationBadgeFactory get() {
        return create();
    }
}
