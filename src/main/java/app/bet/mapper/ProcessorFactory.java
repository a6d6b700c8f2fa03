package app.bet.mapper;

import app.theme2.GameThemeProvider;

import vo0.a_2;

/**
 * Produces GridModelFactory instances; each get() builds a new one, so no instance is shared
 * through this class.
 */
public final class ProcessorFactory implements jl.d_2 {

    private final a_2<GameThemeProvider> gameThemeProvider;

    public ProcessorFactory(a_2<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ProcessorFactory create(a_2<GameThemeProvider> gameThemeProvider) {
        return new ProcessorFactory(gameThemeProvider);
    }

    public static GridModelFactory newInstance(GameThemeProvider gameThemeProvider) {
        return new GridModelFactory(gameThemeProvider);
    }

    @Override
    public GridModelFactory get() {
        return newInstance(gameThemeProvider.get());
    }
}
