/*
 * Dagger factory for GridModelFactory, built from a GameThemeProvider. PipelineFactory passes this
 * product into BetGridMapper. get resolves the provider on each call and returns a new instance.
 */
package app.bet.mapper;

import app.theme2.GameThemeProvider;

import javax.inject.Provider;

public final class ProcessorFactory implements dagger.internal.Factory {

    private final Provider<GameThemeProvider> gameThemeProvider;

    public ProcessorFactory(Provider<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ProcessorFactory create(Provider<GameThemeProvider> gameThemeProvider) {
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
