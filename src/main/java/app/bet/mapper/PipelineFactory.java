package app.bet.mapper;

import android.content.Context;

import vo0.a_2;

/**
 * Builds BetGridMapper, whose inputs include types other factories here produce: GridModelFactory,
 * SolriTraModelToBetGridMapper, BetGridLabelFactory, ProfitModelMapper, LabelsLotoMapper and
 * ShareTextFormatter.
 */
public final class PipelineFactory implements jl.d_2 {

    private final a_2<Context> context;

    private final a_2<GridModelFactory> gridModelFactory;

    private final a_2<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper;

    private final a_2<BetGridLabelFactory> betGridLabelFactory;

    private final a_2<ProfitModelMapper> profitModelMapper;

    private final a_2<LabelsLotoMapper> labelsLotoMapper;

    private final a_2<ShareTextFormatter> shareTextFormatter;

    /**
     * Only stores the seven fields; no get() is called until this factory's own get().
     */
    public PipelineFactory(
            a_2<Context> context,
            a_2<GridModelFactory> gridModelFactory,
            a_2<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper,
            a_2<BetGridLabelFactory> betGridLabelFactory,
            a_2<ProfitModelMapper> profitModelMapper,
            a_2<LabelsLotoMapper> labelsLotoMapper,
            a_2<ShareTextFormatter> shareTextFormatter) {
        this.context = context;
        this.gridModelFactory = gridModelFactory;
        this.solriTraModelToBetGridMapper = solriTraModelToBetGridMapper;
        this.betGridLabelFactory = betGridLabelFactory;
        this.profitModelMapper = profitModelMapper;
        this.labelsLotoMapper = labelsLotoMapper;
        this.shareTextFormatter = shareTextFormatter;
    }

    public static PipelineFactory create(
            a_2<Context> context,
            a_2<GridModelFactory> gridModelFactory,
            a_2<SolriTraModelToBetGridMapper> solriTraModelToBetGridMapper,
            a_2<BetGridLabelFactory> betGridLabelFactory,
            a_2<ProfitModelMapper> profitModelMapper,
            a_2<LabelsLotoMapper> labelsLotoMapper,
            a_2<ShareTextFormatter> shareTextFormatter) {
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
     * All seven parameter types differ, so a swapped argument fails to compile; order must follow
     * the BetGridMapper constructor.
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
        // Calls each field's get() in argument order every time, so each new BetGridMapper
        // receives whatever those calls return.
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
