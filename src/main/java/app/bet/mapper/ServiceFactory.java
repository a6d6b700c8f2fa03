package app.bet.mapper;

import app.theme2.GameThemeProvider;

import vo0.a_2;

/**
 * Produces BetTileFactory instances; each get() call builds a new one from whatever
 * gameThemeProvider.get() returns then.
 */
public final class ServiceFactory implements jl.d_2 {

    private final a_2<GameThemeProvider> gameThemeProvider;

    public ServiceFactory(a_2<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ServiceFactory create(a_2<GameThemeProvider> gameThemeProvider) {
        return new ServiceFactory(gameThemeProvider);
    }

    public static BetTileFactory newInstance(GameThemeProvider gameThemeProvider) {
        return new BetTileFactory(gameThemeProvider);
    }

    @Override
    public BetTileFactory get() {
        return newInstance(gameThemeProvider.get());
    }
}
