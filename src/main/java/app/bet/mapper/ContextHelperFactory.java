package app.bet.mapper;

import android.content.Context;

import app.util.DateFormatter;

import vo0.a_2;

/**
 * Builds SelsaRixFormatter, the type ControllerFactory and CompositeFactory take as input; a new
 * instance is made on every get().
 */
public final class ContextHelperFactory implements jl.d_2 {

    private final a_2<Context> context;

    private final a_2<DateFormatter> dateFormatter;

    public ContextHelperFactory(
            a_2<Context> context, a_2<DateFormatter> dateFormatter) {
        this.context = context;
        this.dateFormatter = dateFormatter;
    }

    public static ContextHelperFactory create(
            a_2<Context> context, a_2<DateFormatter> dateFormatter) {
        return new ContextHelperFactory(context, dateFormatter);
    }

    public static SelsaRixFormatter newInstance(Context context, DateFormatter dateFormatter) {
        return new SelsaRixFormatter(context, dateFormatter);
    }

    @Override
    public SelsaRixFormatter get() {
        return newInstance(context.get(), dateFormatter.get());
    }
}
