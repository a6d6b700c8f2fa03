package app.bet.mapper;

import vo0.a_2;

public final class MediaFactory implements jl.d_2 {

    private final a_2<app.util.AmountFormatter> amountFormatter;

    public MediaFactory(a_2<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static MediaFactory create(a_2<app.util.AmountFormatter> amountFormatter) {
        return new MediaFactory(amountFormatter);
    }

    /**
     * Takes the app.util AmountFormatter, not the same-named type in this package; each call
     * returns a new LabelsLotoMapper.
     */
    public static LabelsLotoMapper newInstance(app.util.AmountFormatter amountFormatter) {
        return new LabelsLotoMapper(amountFormatter);
    }

    @Override
    public LabelsLotoMapper get() {
        return newInstance(amountFormatter.get());
    }
}
