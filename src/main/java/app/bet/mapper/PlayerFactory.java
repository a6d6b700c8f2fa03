package app.bet.mapper;

import android.content.Context;

import app.catalog.CatalogRepository;
import app.feature.SimpleFeatureUseCase;
import app.theme2.GameThemeProvider;

import vo0.a_2;

/**
 * Builds a CarouselMapper from seven dependencies, none of which are resolved until get() runs.
 */
public final class PlayerFactory implements jl.d_2 {

    private final a_2<Context> context;

    private final a_2<CatalogRepository> catalogRepository;

    private final a_2<app.util.AmountFormatter> amountFormatter;

    private final a_2<SimpleFeatureUseCase> simpleFeatureUseCase;

    private final a_2<ProfitModelMapper> profitModelMapper;

    private final a_2<LabelsLotoMapper> labelsLotoMapper;

    private final a_2<GameThemeProvider> gameThemeProvider;

    /**
     * The constructor and create only store the fields; no get() is called on them here.
     */
    public PlayerFactory(
            a_2<Context> context,
            a_2<CatalogRepository> catalogRepository,
            a_2<app.util.AmountFormatter> amountFormatter,
            a_2<SimpleFeatureUseCase> simpleFeatureUseCase,
            a_2<ProfitModelMapper> profitModelMapper,
            a_2<LabelsLotoMapper> labelsLotoMapper,
            a_2<GameThemeProvider> gameThemeProvider) {
        this.context = context;
        this.catalogRepository = catalogRepository;
        this.amountFormatter = amountFormatter;
        this.simpleFeatureUseCase = simpleFeatureUseCase;
        this.profitModelMapper = profitModelMapper;
        this.labelsLotoMapper = labelsLotoMapper;
        this.gameThemeProvider = gameThemeProvider;
    }

    public static PlayerFactory create(
            a_2<Context> context,
            a_2<CatalogRepository> catalogRepository,
            a_2<app.util.AmountFormatter> amountFormatter,
            a_2<SimpleFeatureUseCase> simpleFeatureUseCase,
            a_2<ProfitModelMapper> profitModelMapper,
            a_2<LabelsLotoMapper> labelsLotoMapper,
            a_2<GameThemeProvider> gameThemeProvider) {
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
     * Every parameter has a distinct type, so reordering arguments here or in get() fails to
     * compile instead of miswiring.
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
        // Each dependency's get() runs in argument order on every call, and a new CarouselMapper
        // is returned each time.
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
