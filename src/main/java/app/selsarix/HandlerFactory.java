package app.selsarix;

import android.content.Context;

import app.util.DateFormatter;

public final class HandlerFactory implements jl.d_2
{
    private final vo0.a_2<Context> contextProvider;
    /**
     * clockProvider supplies the DateFormatter, not a clock.
     */
    private final vo0.a_2<DateFormatter> clockProvider;

    public HandlerFactory(vo0.a_2<Context> contextProvider, vo0.a_2<app.util.DateFormatter> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static HandlerFactory create(vo0.a_2<Context> provider, vo0.a_2<app.util.DateFormatter> provider2) {
        return new HandlerFactory(provider, provider2);
    }

    public static RecapGameDrawsAnnounceModelMapper provide(Context context, app.util.DateFormatter dateFormatter) {
        return new RecapGameDrawsAnnounceModelMapper(context, dateFormatter);
    }

    /**
     * Each call builds a new RecapGameDrawsAnnounceModelMapper from both providers.
     */
    @Override
    public RecapGameDrawsAnnounceModelMapper get() {
        return provide(contextProvider.get(), clockProvider.get());
    }
}
