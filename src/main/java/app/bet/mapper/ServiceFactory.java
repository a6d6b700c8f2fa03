/*
 * Dagger factory for BetTileFactory, built from a GameThemeProvider. get resolves the provider on
 * each call and returns a new instance, and newInstance does the same from a ready value.
 */
package app.bet.mapper;

import app.theme2.GameThemeProvider;

import javax.inject.Provider;

public final class ServiceFactory implements dagger.internal.Factory {

    private final Provider<GameThemeProvider> gameThemeProvider;

    public ServiceFactory(Provider<GameThemeProvider> gameThemeProvider) {
        this.gameThemeProvider = gameThemeProvider;
    }

    public static ServiceFactory create(Provider<GameThemeProvider> gameThemeProvider) {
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
