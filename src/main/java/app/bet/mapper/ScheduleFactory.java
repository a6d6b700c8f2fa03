/*
 * Dagger factory for JokerPlusMapper, built from an app.util.AmountFormatter and a
 * ProfitModelMapper. get resolves the formatter, then the mapper, and returns a new instance each
 * call. StorageFactory builds ProfitModelMapper from the same formatter type, so JokerPlusMapper
 * gets that type both directly and through the mapper.
 */
package app.bet.mapper;

import javax.inject.Provider;

public final class ScheduleFactory implements dagger.internal.Factory {

    private final Provider<app.util.AmountFormatter> amountFormatter;

    private final Provider<ProfitModelMapper> profitModelMapper;

    public ScheduleFactory(
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<ProfitModelMapper> profitModelMapper) {
        this.amountFormatter = amountFormatter;
        this.profitModelMapper = profitModelMapper;
    }

    public static ScheduleFactory create(
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<ProfitModelMapper> profitModelMapper) {
        return new ScheduleFactory(amountFormatter, profitModelMapper);
    }

    public static JokerPlusMapper newInstance(
            app.util.AmountFormatter amountFormatter, ProfitModelMapper profitModelMapper) {
        return new JokerPlusMapper(amountFormatter, profitModelMapper);
    }

    @Override
    public JokerPlusMapper get() {
        return newInstance(amountFormatter.get(), profitModelMapper.get());
    }
}
