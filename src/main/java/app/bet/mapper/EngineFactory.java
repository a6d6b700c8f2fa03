package app.bet.mapper;

import app.theme2.GameThemeProvider;

import vo0.a_2;

/**
 * Produces SolriTraModelToBetGridMapper; each get() call constructs a new mapper from the
 * gameThemeProvider field's get() result.
 */
public final class EngineFactory implements jl.d_2 {

    private final a_2<GameThemeProvider> gameThemeProvider;

    public EngineFactory(a_2<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static EngineFactory create(a_2<GameThemeProvider> gameThemeProvider) {
        return new EngineFactory(gameThemeProvider);
    }

    public static SolriTraModelToBetGridMapper newInstance(GameThemeProvider gameThemeProvider) {
        return new SolriTraModelToBetGridMapper(gameThemeProvider);
    }

    @Override
    public SolriTraModelToBetGridMapper get() {
        return newInstance(gameThemeProvider.get());
    }
}
