package app.bet.mapper;

import vo0.a_2;

public final class LoaderFactory implements jl.d_2 {

    private final a_2<app.util.AmountFormatter> amountFormatter;

    public LoaderFactory(a_2<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static LoaderFactory create(a_2<app.util.AmountFormatter> amountFormatter) {
        return new LoaderFactory(amountFormatter);
    }

    /**
     * Takes the app.util AmountFormatter, not this package's same-named type; each call constructs
     * a new KenoGridLabelFactory.
     */
    public static KenoGridLabelFactory newInstance(app.util.AmountFormatter amountFormatter) {
        return new KenoGridLabelFactory(amountFormatter);
    }

    @Override
    public KenoGridLabelFactory get() {
        return newInstance(amountFormatter.get());
    }
}
