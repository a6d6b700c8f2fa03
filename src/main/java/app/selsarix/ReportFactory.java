/*
 * Dagger factory for RaffleHelpLayerBuilder. The constructor and create() store five providers,
 * and each get() reads every provider once and hands the values to the static provide(), which
 * constructs a new builder. The field names do not reflect their types: prefsProvider supplies the
 * CatalogVersionProvider, clockProvider the AmountFormatter, zoneProvider the DateFormatter and
 * repositoryProvider the SimpleFeatureUseCase.
 */
package app.selsarix;

import android.content.Context;

import app.betinfo.CatalogVersionProvider;
import app.feature.SimpleFeatureUseCase;
import app.util.AmountFormatter;
import app.util.DateFormatter;

public final class ReportFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CatalogVersionProvider> prefsProvider;
    private final javax.inject.Provider<AmountFormatter> clockProvider;
    private final javax.inject.Provider<app.util.DateFormatter> zoneProvider;
    private final javax.inject.Provider<SimpleFeatureUseCase> repositoryProvider;

    public ReportFactory(javax.inject.Provider<Context> provider, javax.inject.Provider<CatalogVersionProvider> provider2, javax.inject.Provider<AmountFormatter> provider3, javax.inject.Provider<app.util.DateFormatter> provider4, javax.inject.Provider<SimpleFeatureUseCase> provider5) {
        this.contextProvider = provider;
        this.prefsProvider = provider2;
        this.clockProvider = provider3;
        this.zoneProvider = provider4;
        this.repositoryProvider = provider5;
    }

    public static ReportFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<CatalogVersionProvider> provider2, javax.inject.Provider<AmountFormatter> provider3, javax.inject.Provider<app.util.DateFormatter> provider4, javax.inject.Provider<SimpleFeatureUseCase> provider5) {
        return new ReportFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * DispatcherFactory takes a RaffleHelpLayerBuilder provider, so builders made here may end up
     * inside a RecapGameModelMapper.
     */
    public static RaffleHelpLayerBuilder provide(Context context, CatalogVersionProvider catalogVersionProvider, AmountFormatter amountFormatter, app.util.DateFormatter dateFormatter, SimpleFeatureUseCase simpleFeatureUseCase) {
        return new RaffleHelpLayerBuilder(context, catalogVersionProvider, amountFormatter, dateFormatter, simpleFeatureUseCase);
    }

    @Override
    public RaffleHelpLayerBuilder get() {
        // The five values are fetched left to right. All five types differ, so passing them in the
        // wrong order fails to compile instead of wiring the wrong object.
        return provide(contextProvider.get(), prefsProvider.get(), clockProvider.get(), zoneProvider.get(), repositoryProvider.get());
    }
}
