/*
 * Dagger factory for ProfitModelMapper, built from an app.util.AmountFormatter. PipelineFactory,
 * PlayerFactory and ScheduleFactory all take this product. Each get resolves the provider and
 * returns a new mapper.
 */
package app.bet.mapper;

import javax.inject.Provider;

public final class StorageFactory implements dagger.internal.Factory {

    private final Provider<app.util.AmountFormatter> amountFormatter;

    public StorageFactory(Provider<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static StorageFactory create(Provider<app.util.AmountFormatter> amountFormatter) {
        return new StorageFactory(amountFormatter);
    }

    public static ProfitModelMapper newInstance(app.util.AmountFormatter amountFormatter) {
        return new ProfitModelMapper(amountFormatter);
    }

    @Override
    public ProfitModelMapper get() {
        return newInstance(amountFormatter.get());
    }
}
