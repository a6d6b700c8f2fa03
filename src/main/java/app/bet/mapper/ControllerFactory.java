package app.bet.mapper;

import android.content.Context;

import app.theme2.GameThemeProvider;
import app.util.DateFormatter;

import vo0.a_2;

/**
 * Builds SelsaRixMapper; its SelsaRixFormatter input is the type
 * ContextHelperFactory.newInstance returns.
 */
public final class ControllerFactory implements jl.d_2 {

    private final a_2<Context> context;

    private final a_2<SelsaRixFormatter> selsaRixFormatter;

    private final a_2<DateFormatter> dateFormatter;

    private final a_2<GameThemeProvider> gameThemeProvider;

    public ControllerFactory(
            a_2<Context> context,
            a_2<SelsaRixFormatter> selsaRixFormatter,
            a_2<DateFormatter> dateFormatter,
            a_2<GameThemeProvider> gameThemeProvider) {
        this.context = context;
        this.selsaRixFormatter = selsaRixFormatter;
        this.dateFormatter = dateFormatter;
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ControllerFactory create(
            a_2<Context> context,
            a_2<SelsaRixFormatter> selsaRixFormatter,
            a_2<DateFormatter> dateFormatter,
            a_2<GameThemeProvider> gameThemeProvider) {
        return new ControllerFactory(context, selsaRixFormatter, dateFormatter, gameThemeProvider);
    }

    /**
     * Parameter types are all distinct, so the compiler catches reordered arguments between here,
     * the constructor and get().
     */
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
        // Resolves the four dependencies in declaration order and returns a new mapper per call.
        return newInstance(
                context.get(),
                selsaRixFormatter.get(),
                dateFormatter.get(),
                gameThemeProvider.get());
    }
}
