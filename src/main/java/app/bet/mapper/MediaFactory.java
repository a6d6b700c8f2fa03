/*
 * Dagger factory for LabelsLotoMapper, built from an app.util.AmountFormatter. PipelineFactory and
 * PlayerFactory both take this product. Each get resolves the provider and returns a new mapper.
 */
package app.bet.mapper;

import javax.inject.Provider;

public final class MediaFactory implements dagger.internal.Factory {

    private final Provider<app.util.AmountFormatter> amountFormatter;

    public MediaFactory(Provider<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static MediaFactory create(Provider<app.util.AmountFormatter> amountFormatter) {
        return new MediaFactory(amountFormatter);
    }

    public static LabelsLotoMapper newInstance(app.util.AmountFormatter amountFormatter) {
        return new LabelsLotoMapper(amountFormatter);
    }

    @Override
    public LabelsLotoMapper get() {
        return newInstance(amountFormatter.get());
    }
}
