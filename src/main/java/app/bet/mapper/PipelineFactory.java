/*
 * Dagger factory that assembles BetGridMapper from a Context and six collaborators. create stores
 * seven providers, and get resolves each once, in constructor order, and hands the results to
 * newInstance. Other factories in this package build the collaborator types: ProcessorFactory,
 * EngineFactory, ResolverFactory, StorageFactory, MediaFactory and ContextTrackFactory. Whether a
 * get also yields fresh collaborators depends on how each provider is bound.
 */
package app.bet.mapper;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds BetGridMapper, whose inputs include types other factories here produce: GridModelFactory,
 * SolriTraModelToBetGridMapper, BetGridLabelFactory, ProfitModelMapper, LabelsLotoMapper and
 * ShareTextFormatter.
 */
public final class PipelineFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    /**
     * ProcessorFactory's newInstance builds this type from a GameThemeProvider.
     */
    private final Provider<GridModelFactory> gridModelFactory;

    private final Provider<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper;

    /**
     * ResolverFactory builds this type from an app.util.AmountFormatter and a WinningsCalculator.
     */
    private final Provider<BetGridLabelFactory> betGridLabelFactory;

    /**
     * StorageFactory builds this type, and PlayerFactory and ScheduleFactory take it as well.
     */
    private final Provider<ProfitModelMapper> profitModelMapper;

    private final Provider<LabelsLotoMapper> labelsLotoMapper;

    /**
     * ContextTrackFactory builds this type from a Context.
     */
    private final Provider<ShareTextFormatter> shareTextFormatter;

    public PipelineFactory(
            Provider<Context> context,
            Provider<GridModelFactory> gridModelFactory,
            Provider<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper,
            Provider<BetGridLabelFactory> betGridLabelFactory,
            Provider<ProfitModelMapper> profitModelMapper,
            Provider<LabelsLotoMapper> labelsLotoMapper,
            Provider<ShareTextFormatter> shareTextFormatter) {
        this.context = context;
        this.gridModelFactory = gridModelFactory;
        this.solriTraModelToBetGridMapper = solriTraModelToBetGridMapper;
        this.betGridLabelFactory = betGridLabelFactory;
        this.profitModelMapper = profitModelMapper;
        this.labelsLotoMapper = labelsLotoMapper;
        this.shareTextFormatter = shareTextFormatter;
    }

    public static PipelineFactory create(
            Provider<Context> context,
            Provider<GridModelFactory> gridModelFactory,
            Provider<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper,
            Provider<BetGridLabelFactory> betGridLabelFactory,
            Provider<ProfitModelMapper> profitModelMapper,
            Provider<LabelsLotoMapper> labelsLotoMapper,
            Provider<ShareTextFormatter> shareTextFormatter) {
        return new PipelineFactory(
                context,
                gridModelFactory,
                solriTraModelToBetGridMapper,
                betGridLabelFactory,
                profitModelMapper,
                labelsLotoMapper,
                shareTextFormatter);
    }

    /**
     * The argument order matches BetGridMapper's constructor. Every parameter has a distinct type,
     * so a swapped pair fails to compile rather than misassigning silently.
     */
    public static BetGridMapper newInstance(
            Context context,
            GridModelFactory gridModelFactory,
            SolriTraModelToBetGridMapper solriTraModelToBetGridMapper,
            BetGridLabelFactory betGridLabelFactory,
            ProfitModelMapper profitModelMapper,
            LabelsLotoMapper labelsLotoMapper,
            ShareTextFormatter shareTextFormatter) {
        return new BetGridMapper(
                context,
                gridModelFactory,
                solriTraModelToBetGridMapper,
                betGridLabelFactory,
                profitModelMapper,
                labelsLotoMapper,
                shareTextFormatter);
    }

    @Override
    public BetGridMapper get() {
        // Providers are resolved left to right in argument order. An exception from one stops the
        // providers after it from being resolved and stops the mapper from being built.
        return newInstance(
                context.get(),
                gridModelFactory.get(),
                solriTraModelToBetGridMapper.get(),
                betGridLabelFactory.get(),
                profitModelMapper.get(),
                labelsLotoMapper.get(),
                shareTextFormatter.get());
    }
}
