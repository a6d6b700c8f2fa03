package app.bet.mapper;

import android.content.Context;

import vo0.a_2;

/**
 * Produces ReplayCardFactory, not a session object; a new instance is constructed on every get()
 * call.
 */
public final class ContextSessionFactory implements jl.d_2 {

    private final a_2<Context> context;

    public ContextSessionFactory(a_2<Context> context) {
        this.context = context;
    }

    public static ContextSessionFactory create(a_2<Context> context) {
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
