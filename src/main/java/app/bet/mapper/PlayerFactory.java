/*
 * Dagger factory for CarouselMapper. It combines a Context, a CatalogRepository, an
 * app.util.AmountFormatter, a SimpleFeatureUseCase, a GameThemeProvider and two mappers built
 * elsewhere in this package. create captures seven providers, and get resolves each once, in
 * constructor order, and hands the values to newInstance, so each call produces a new
 * CarouselMapper. StorageFactory and MediaFactory build the two mappers from
 * app.util.AmountFormatter. The carousel therefore receives that formatter type directly and again
 * through both mappers.
 */
package app.bet.mapper;

import android.content.Context;

import app.catalog.CatalogRepository;
import app.feature.SimpleFeatureUseCase;
import app.theme2.GameThemeProvider;

import javax.inject.Provider;

public final class PlayerFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    private final Provider<CatalogRepository> catalogRepository;

    /**
     * An unqualified AmountFormatter would mean this package's own class, so the util type is
     * named in full.
     */
    private final Provider<app.util.AmountFormatter> amountFormatter;

    private final Provider<SimpleFeatureUseCase> simpleFeatureUseCase;

    /**
     * This is the same type PipelineFactory and ScheduleFactory take, and StorageFactory builds
     * it.
     */
    private final Provider<ProfitModelMapper> profitModelMapper;

    /**
     * MediaFactory builds this type, and PipelineFactory also passes it into BetGridMapper.
     */
    private final Provider<LabelsLotoMapper> labelsLotoMapper;

    /**
     * ProcessorFactory, EngineFactory, ServiceFactory and ControllerFactory also take this
     * provider type.
     */
    private final Provider<GameThemeProvider> gameThemeProvider;

    public PlayerFactory(
            Provider<Context> context,
            Provider<CatalogRepository> catalogRepository,
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<SimpleFeatureUseCase> simpleFeatureUseCase,
            Provider<ProfitModelMapper> profitModelMapper,
            Provider<LabelsLotoMapper> labelsLotoMapper,
            Provider<GameThemeProvider> gameThemeProvider) {
        this.context = context;
        this.catalogRepository = catalogRepository;
        this.amountFormatter = amountFormatter;
        this.simpleFeatureUseCase = simpleFeatureUseCase;
        this.profitModelMapper = profitModelMapper;
        this.labelsLotoMapper = labelsLotoMapper;
        this.gameThemeProvider = gameThemeProvider;
    }

    public static PlayerFactory create(
            Provider<Context> context,
            Provider<CatalogRepository> catalogRepository,
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<SimpleFeatureUseCase> simpleFeatureUseCase,
            Provider<ProfitModelMapper> profitModelMapper,
            Provider<LabelsLotoMapper> labelsLotoMapper,
            Provider<GameThemeProvider> gameThemeProvider) {
        return new PlayerFactory(
                context,
                catalogRepository,
                amountFormatter,
                simpleFeatureUseCase,
                profitModelMapper,
                labelsLotoMapper,
                gameThemeProvider);
    }

    /**
     * Callers holding ready objects can use this method to build a CarouselMapper without
     * providers. The argument order is the same one get uses.
     */
    public static CarouselMapper newInstance(
            Context context,
            CatalogRepository catalogRepository,
            app.util.AmountFormatter amountFormatter,
            SimpleFeatureUseCase simpleFeatureUseCase,
            ProfitModelMapper profitModelMapper,
            LabelsLotoMapper labelsLotoMapper,
            GameThemeProvider gameThemeProvider) {
        return new CarouselMapper(
                context,
                catalogRepository,
                amountFormatter,
                simpleFeatureUseCase,
                profitModelMapper,
                labelsLotoMapper,
                gameThemeProvider);
    }

    @Override
    public CarouselMapper get() {
        // If a provider throws, construction stops there, and the providers after it are not
        // resolved.
        return newInstance(
                context.get(),
                catalogRepository.get(),
                amountFormatter.get(),
                simpleFeatureUseCase.get(),
                profitModelMapper.get(),
                labelsLotoMapper.get(),
                gameThemeProvider.get());
    }
}
