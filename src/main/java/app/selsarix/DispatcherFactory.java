package app.selsarix;

import android.content.Context;

import app.theme2.GameThemeProvider;
import app.util.AmountFormatter;
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase;
import app.bet.recap2.BetRecapGridMapper;

public final class DispatcherFactory implements jl.d_2
{
    private final vo0.a_2<Context> contextProvider;
    /**
     * appInfoProvider supplies the GameThemeProvider, clockProvider the AmountFormatter,
     * networkProvider the favourite-availability use case, sessionProvider the BetRecapGridMapper,
     * reporterProvider the RaffleHelpLayerBuilder and handlerProvider the draws-announce mapper.
     */
    private final vo0.a_2<app.theme2.GameThemeProvider> appInfoProvider;
    private final vo0.a_2<AmountFormatter> clockProvider;
    private final vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> networkProvider;
    private final vo0.a_2<BetRecapGridMapper> sessionProvider;
    private final vo0.a_2<RaffleHelpLayerBuilder> reporterProvider;
    private final vo0.a_2<RecapGameDrawsAnnounceModelMapper> handlerProvider;

    /**
     * Constructor parameter names do not line up with the fields: contextProvider2 fills
     * appInfoProvider, and provider to provider4 fill networkProvider through handlerProvider.
     */
    public DispatcherFactory(vo0.a_2<Context> contextProvider, vo0.a_2<app.theme2.GameThemeProvider> contextProvider2, vo0.a_2<app.util.AmountFormatter> clockProvider, vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> provider, vo0.a_2<BetRecapGridMapper> provider2, vo0.a_2<RaffleHelpLayerBuilder> provider3, vo0.a_2<RecapGameDrawsAnnounceModelMapper> provider4) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = contextProvider2;
        this.clockProvider = clockProvider;
        this.networkProvider = provider;
        this.sessionProvider = provider2;
        this.reporterProvider = provider3;
        this.handlerProvider = provider4;
    }

    public static DispatcherFactory create(vo0.a_2<Context> provider, vo0.a_2<app.theme2.GameThemeProvider> provider2, vo0.a_2<AmountFormatter> provider3, vo0.a_2<IsFavoriteAvailableForGameTypeUseCase> provider4, vo0.a_2<BetRecapGridMapper> provider5, vo0.a_2<RaffleHelpLayerBuilder> provider6, vo0.a_2<RecapGameDrawsAnnounceModelMapper> provider7) {
        return new DispatcherFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static RecapGameModelMapper provide(Context context, app.theme2.GameThemeProvider gameThemeProvider, AmountFormatter amountFormatter, IsFavoriteAvailableForGameTypeUseCase isFavoriteAvailableForGameTypeUseCase, BetRecapGridMapper betRecapGridMapper, RaffleHelpLayerBuilder raffleHelpLayerBuilder, RecapGameDrawsAnnounceModelMapper recapGameDrawsAnnounceModelMapper) {
        return new RecapGameModelMapper(context, gameThemeProvider, amountFormatter, isFavoriteAvailableForGameTypeUseCase, betRecapGridMapper, raffleHelpLayerBuilder, recapGameDrawsAnnounceModelMapper);
    }

    /**
     * Each call builds a new RecapGameModelMapper, reading all seven providers again in
     * provide()'s order.
     */
    @Override
    public RecapGameModelMapper get() {
        return provide(contextProvider.get(), appInfoProvider.get(), clockProvider.get(), networkProvider.get(), sessionProvider.get(), reporterProvider.get(), handlerProvider.get());
    }
}
