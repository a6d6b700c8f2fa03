/*
 * Dagger factory that builds a new ShareTextFormatter from the provided Context on each get.
 * PipelineFactory passes this type into BetGridMapper, and newInstance takes a Context already in
 * hand.
 */
package app.bet.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class ContextTrackFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    public ContextTrackFactory(Provider<Context> context) {
        this.context = context;
    }

    public static ContextTrackFactory create(Provider<Context> context) {
        return new ContextTrackFactory(context);
    }

    public static ShareTextFormatter newInstance(Context context) {
        return new ShareTextFormatter(context);
    }

    @Override
    public ShareTextFormatter get() {
        return newInstance(context.get());
    }
}
