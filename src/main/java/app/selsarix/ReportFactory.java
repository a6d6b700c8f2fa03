package app.selsarix;

import android.content.Context;

import app.betinfo.CatalogVersionProvider;
import app.feature.SimpleFeatureUseCase;
import app.util.AmountFormatter;
import app.util.DateFormatter;

public final class ReportFactory implements jl.d_2
{
    private final vo0.a_2<Context> contextProvider;
    /**
     * Field names do not match what they hold: prefsProvider supplies the CatalogVersionProvider,
     * clockProvider the AmountFormatter, zoneProvider the DateFormatter and repositoryProvider the
     * SimpleFeatureUseCase.
     */
    private final vo0.a_2<CatalogVersionProvider> prefsProvider;
    private final vo0.a_2<AmountFormatter> clockProvider;
    private final vo0.a_2<app.util.DateFormatter> zoneProvider;
    private final vo0.a_2<SimpleFeatureUseCase> repositoryProvider;

    public ReportFactory(vo0.a_2<Context> provider, vo0.a_2<CatalogVersionProvider> provider2, vo0.a_2<AmountFormatter> provider3, vo0.a_2<app.util.DateFormatter> provider4, vo0.a_2<SimpleFeatureUseCase> provider5) {
        this.contextProvider = provider;
        this.prefsProvider = provider2;
        this.clockProvider = provider3;
        this.zoneProvider = provider4;
        this.repositoryProvider = provider5;
    }

    public static ReportFactory create(vo0.a_2<Context> provider, vo0.a_2<CatalogVersionProvider> provider2, vo0.a_2<AmountFormatter> provider3, vo0.a_2<app.util.DateFormatter> provider4, vo0.a_2<SimpleFeatureUseCase> provider5) {
        return new ReportFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static RaffleHelpLayerBuilder provide(Context context, CatalogVersionProvider catalogVersionProvider, AmountFormatter amountFormatter, app.util.DateFormatter dateFormatter, SimpleFeatureUseCase simpleFeatureUseCase) {
        return new RaffleHelpLayerBuilder(context, catalogVersionProvider, amountFormatter, dateFormatter, simpleFeatureUseCase);
    }

    /**
     * Each call builds a new RaffleHelpLayerBuilder, reading all five providers in provide()'s
     * parameter order.
     */
    @Override
    public RaffleHelpLayerBuilder get() {
        return provide(contextProvider.get(), prefsProvider.get(), clockProvider.get(), zoneProvider.get(), repositoryProvider.get());
    }
}
