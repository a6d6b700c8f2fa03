package app.bet.mapper;

import vo0.a_2;

public final class SessionFactory implements jl.d_2 {

    private final a_2<app.util.AmountFormatter> amountFormatter;

    public SessionFactory(a_2<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static SessionFactory create(a_2<app.util.AmountFormatter> amountFormatter) {
        return new SessionFactory(amountFormatter);
    }

    /**
     * Two types share the name AmountFormatter: this takes the app.util one and returns the one in
     * this package.
     */
    public static AmountFormatter newInstance(app.util.AmountFormatter amountFormatter) {
        return new AmountFormatter(amountFormatter);
    }

    @Override
    public AmountFormatter get() {
        return newInstance(amountFormatter.get());
    }
}
