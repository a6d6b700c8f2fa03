package app.bet.mapper;

import android.content.Context;

import vo0.a_2;

/**
 * Builds a ShareTextFormatter, not a track object; every get() call constructs a new instance.
 */
public final class ContextTrackFactory implements jl.d_2 {

    private final a_2<Context> context;

    public ContextTrackFactory(a_2<Context> context) {
        this.context = context;
    }

    public static ContextTrackFactory create(a_2<Context> context) {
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
