package app.bet.mapper;

import vo0.a_2;

/**
 * Builds JokerPlusMapper from the app.util AmountFormatter and a ProfitModelMapper.
 */
public final class ScheduleFactory implements jl.d_2 {

    private final a_2<app.util.AmountFormatter> amountFormatter;

    private final a_2<ProfitModelMapper> profitModelMapper;

    public ScheduleFactory(
            a_2<app.util.AmountFormatter> amountFormatter,
            a_2<ProfitModelMapper> profitModelMapper) {
        this.amountFormatter = amountFormatter;
        this.profitModelMapper = profitModelMapper;
    }

    public static ScheduleFactory create(
            a_2<app.util.AmountFormatter> amountFormatter,
            a_2<ProfitModelMapper> profitModelMapper) {
        return new ScheduleFactory(amountFormatter, profitModelMapper);
    }

    public static JokerPlusMapper newInstance(
            app.util.AmountFormatter amountFormatter, ProfitModelMapper profitModelMapper) {
        return new JokerPlusMapper(amountFormatter, profitModelMapper);
    }

    @Override
    public JokerPlusMapper get() {
        // Both fields are resolved on every call, amountFormatter first, and a new mapper is
        // returned.
        return newInstance(amountFormatter.get(), profitModelMapper.get());
    }
}
