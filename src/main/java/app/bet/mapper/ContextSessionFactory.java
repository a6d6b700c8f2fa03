/*
 * Dagger factory that builds a new ReplayCardFactory from the provided Context on each get.
 * newInstance builds one from a Context already in hand, and create only wraps the provider.
 */
package app.bet.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class ContextSessionFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    public ContextSessionFactory(Provider<Context> context) {
        this.context = context;
    }

    public static ContextSessionFactory create(Provider<Context> context) {
        return new ContextSessionFactory(context);
    }

    public static ReplayCardFactory newInstance(Context context) {
        return new ReplayCardFactory(context);
    }

    @Override
    public ReplayCardFactory get() {
        return newInstance(context.get());
    }
}
