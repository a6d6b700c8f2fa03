/*
 * Dagger factory that builds a RecapGameDrawsAnnounceModelMapper from a Context and a
 * DateFormatter. Each get() reads both providers and forwards the values to provide().
 * DispatcherFactory's last provider has this mapper's type, so this factory can sit behind it.
 */
package app.selsarix;

import android.content.Context;

import app.util.DateFormatter;

public final class HandlerFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * clockProvider holds the DateFormatter provider.
     */
    private final javax.inject.Provider<DateFormatter> clockProvider;

    public HandlerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<app.util.DateFormatter> clockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static HandlerFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<app.util.DateFormatter> provider2) {
        return new HandlerFactory(provider, provider2);
    }

    public static RecapGameDrawsAnnounceModelMapper provide(Context context, app.util.DateFormatter dateFormatter) {
        return new RecapGameDrawsAnnounceModelMapper(context, dateFormatter);
    }

    @Override
    public RecapGameDrawsAnnounceModelMapper get() {
        return provide(contextProvider.get(), clockProvider.get());
    }
}
