/*
 * Dagger factory that assembles a RecapGameModelMapper from seven providers. The constructor and
 * create() only store them. Each get() pulls one value from each provider and passes them to the
 * static provide(), which calls the mapper's constructor with the same seven arguments. The field
 * names do not match the types they carry, so the parameter types, not the names, show which
 * provider feeds which argument.
 */
package app.selsarix;

import android.content.Context;

import app.theme2.GameThemeProvider;
import app.util.AmountFormatter;
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase;
import app.bet.recap2.BetRecapGridMapper;

public final class DispatcherFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<app.theme2.GameThemeProvider> appInfoProvider;
    private final javax.inject.Provider<AmountFormatter> clockProvider;
    private final javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> networkProvider;
    private final javax.inject.Provider<BetRecapGridMapper> sessionProvider;
    private final javax.inject.Provider<RaffleHelpLayerBuilder> reporterProvider;
    private final javax.inject.Provider<RecapGameDrawsAnnounceModelMapper> handlerProvider;

    /**
     * The second parameter is named contextProvider2 but carries the GameThemeProvider and is
     * stored in appInfoProvider. Every provider has a distinct type, so a misordered argument
     * fails to compile rather than wiring the wrong object.
     */
    public DispatcherFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<app.theme2.GameThemeProvider> contextProvider2, javax.inject.Provider<app.util.AmountFormatter> clockProvider, javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> provider, javax.inject.Provider<BetRecapGridMapper> provider2, javax.inject.Provider<RaffleHelpLayerBuilder> provider3, javax.inject.Provider<RecapGameDrawsAnnounceModelMapper> provider4) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = contextProvider2;
        this.clockProvider = clockProvider;
        this.networkProvider = provider;
        this.sessionProvider = provider2;
        this.reporterProvider = provider3;
        this.handlerProvider = provider4;
    }

    public static DispatcherFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<app.theme2.GameThemeProvider> provider2, javax.inject.Provider<AmountFormatter> provider3, javax.inject.Provider<IsFavoriteAvailableForGameTypeUseCase> provider4, javax.inject.Provider<BetRecapGridMapper> provider5, javax.inject.Provider<RaffleHelpLayerBuilder> provider6, javax.inject.Provider<RecapGameDrawsAnnounceModelMapper> provider7) {
        return new DispatcherFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds a new mapper from values that are already resolved and keeps nothing between calls.
     */
    public static RecapGameModelMapper provide(Context context, app.theme2.GameThemeProvider gameThemeProvider, AmountFormatter amountFormatter, IsFavoriteAvailableForGameTypeUseCase isFavoriteAvailableForGameTypeUseCase, BetRecapGridMapper betRecapGridMapper, RaffleHelpLayerBuilder raffleHelpLayerBuilder, RecapGameDrawsAnnounceModelMapper recapGameDrawsAnnounceModelMapper) {
        return new RecapGameModelMapper(context, gameThemeProvider, amountFormatter, isFavoriteAvailableForGameTypeUseCase, betRecapGridMapper, raffleHelpLayerBuilder, recapGameDrawsAnnounceModelMapper);
    }

    @Override
    public RecapGameModelMapper get() {
        // reporterProvider and handlerProvider yield the types that ReportFactory and
        // HandlerFactory in this package build. When those factories back these providers, one
        // get() here also runs theirs.
        return provide(contextProvider.get(), appInfoProvider.get(), clockProvider.get(), networkProvider.get(), sessionProvider.get(), reporterProvider.get(), handlerProvider.get());
    }
}
