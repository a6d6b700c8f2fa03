/*
 * Dagger factory for SolriTraModelToBetGridMapper, which PipelineFactory passes into
 * BetGridMapper. newInstance does the same construction from a GameThemeProvider that is already
 * resolved.
 */
package app.bet.mapper;

import app.theme2.GameThemeProvider;

import javax.inject.Provider;

/**
 * Produces SolriTraModelToBetGridMapper; each get() call constructs a new mapper from the
 * gameThemeProvider field's get() result.
 */
public final class EngineFactory implements dagger.internal.Factory {

    /**
     * This is the only constructor argument, and it is resolved again on every get.
     */
    private final Provider<GameThemeProvider> gameThemeProvider;

    public EngineFactory(Provider<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static EngineFactory create(Provider<GameThemeProvider> gameThemeProvider) {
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
