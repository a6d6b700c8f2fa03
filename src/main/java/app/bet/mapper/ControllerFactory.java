/*
 * Dagger factory for SelsaRixMapper. create stores four providers, and get resolves them in
 * constructor order: context, selsaRixFormatter, dateFormatter, gameThemeProvider. It passes the
 * values to newInstance, so each call yields a new mapper. The mapper gets a DateFormatter
 * directly here, and ContextHelperFactory also passes a DateFormatter into the SelsaRixFormatter
 * constructor.
 */
package app.bet.mapper;

import android.content.Context;

import app.theme2.GameThemeProvider;
import app.util.DateFormatter;

import javax.inject.Provider;

/**
 * Builds SelsaRixMapper; its SelsaRixFormatter input is the type
 * ContextHelperFactory.newInstance returns.
 */
public final class ControllerFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    /**
     * This provider is resolved on every get. Whether it returns the same formatter each time
     * depends on how it is bound.
     */
    private final Provider<SelsaRixFormatter> selsaRixFormatter;

    private final Provider<DateFormatter> dateFormatter;

    private final Provider<GameThemeProvider> gameThemeProvider;

    public ControllerFactory(
            Provider<Context> context,
            Provider<SelsaRixFormatter> selsaRixFormatter,
            Provider<DateFormatter> dateFormatter,
            Provider<GameThemeProvider> gameThemeProvider) {
        this.context = context;
        this.selsaRixFormatter = selsaRixFormatter;
        this.dateFormatter = dateFormatter;
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ControllerFactory create(
            Provider<Context> context,
            Provider<SelsaRixFormatter> selsaRixFormatter,
            Provider<DateFormatter> dateFormatter,
            Provider<GameThemeProvider> gameThemeProvider) {
        return new ControllerFactory(context, selsaRixFormatter, dateFormatter, gameThemeProvider);
    }

    public static SelsaRixMapper newInstance(
            Context context,
            SelsaRixFormatter selsaRixFormatter,
            DateFormatter dateFormatter,
            GameThemeProvider gameThemeProvider) {
        return new SelsaRixMapper(
                context, selsaRixFormatter, dateFormatter, gameThemeProvider);
    }

    @Override
    public SelsaRixMapper get() {
        return newInstance(
                context.get(),
                selsaRixFormatter.get(),
                dateFormatter.get(),
                gameThemeProvider.get());
    }
}
