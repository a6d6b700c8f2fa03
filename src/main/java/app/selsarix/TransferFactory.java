/*
 * Dagger factory for PackBetDraftMapper. The constructor and create() store four providers. Each
 * get() reads one value from each provider and passes them to the static provide(), which
 * constructs a new mapper with the arguments in the same order.
 */
package app.selsarix;

import app.bet.grid3.SelsaRixFormatter;
import app.bet.grid3.GridBuilder;
import app.theme2.GameThemeProvider;
import app.winnings.WinningsCalculator;

public final class TransferFactory implements dagger.internal.Factory
{
    /**
     * sessionProvider supplies the GridBuilder, optionsProvider the SelsaRixFormatter,
     * trackerProvider the WinningsCalculator and appInfoProvider the GameThemeProvider.
     */
    private final javax.inject.Provider<GridBuilder> sessionProvider;
    private final javax.inject.Provider<SelsaRixFormatter> optionsProvider;
    private final javax.inject.Provider<WinningsCalculator> trackerProvider;
    private final javax.inject.Provider<app.theme2.GameThemeProvider> appInfoProvider;

    /**
     * Parameters map in order onto the four fields. Each has a distinct type, so a swapped
     * argument is a compile error rather than a wrong wiring.
     */
    public TransferFactory(javax.inject.Provider<GridBuilder> provider, javax.inject.Provider<SelsaRixFormatter> provider2, javax.inject.Provider<WinningsCalculator> provider3, javax.inject.Provider<app.theme2.GameThemeProvider> provider4) {
        this.sessionProvider = provider;
        this.optionsProvider = provider2;
        this.trackerProvider = provider3;
        this.appInfoProvider = provider4;
    }

    public static TransferFactory create(javax.inject.Provider<GridBuilder> provider, javax.inject.Provider<SelsaRixFormatter> provider2, javax.inject.Provider<WinningsCalculator> provider3, javax.inject.Provider<app.theme2.GameThemeProvider> provider4) {
        return new TransferFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds a new mapper from resolved values and keeps nothing between calls, so two calls never
     * share a mapper.
     */
    public static PackBetDraftMapper provide(GridBuilder gridBuilder, SelsaRixFormatter selsaRixFormatter, WinningsCalculator winningsCalculator, app.theme2.GameThemeProvider gameThemeProvider) {
        return new PackBetDraftMapper(gridBuilder, selsaRixFormatter, winningsCalculator, gameThemeProvider);
    }

    @Override
    public PackBetDraftMapper get() {
        return provide(sessionProvider.get(), optionsProvider.get(), trackerProvider.get(), appInfoProvider.get());
    }
}
