package app.bet.mapper;

import android.content.Context;

import vo0.a_2;

public final class CompositeFactory implements jl.d_2 {

    private final a_2<Context> context;

    /**
     * Unqualified here, so this is app.bet.mapper.AmountFormatter, the type SessionFactory builds,
     * not the app.util one the other factories take.
     */
    private final a_2<AmountFormatter> amountFormatter;

    private final a_2<SelsaRixFormatter> selsaRixFormatter;

    public CompositeFactory(
            a_2<Context> context,
            a_2<AmountFormatter> amountFormatter,
            a_2<SelsaRixFormatter> selsaRixFormatter) {
        this.context = context;
        this.amountFormatter = amountFormatter;
        this.selsaRixFormatter = selsaRixFormatter;
    }

    public static CompositeFactory create(
            a_2<Context> context,
            a_2<AmountFormatter> amountFormatter,
            a_2<SelsaRixFormatter> selsaRixFormatter) {
        return new CompositeFactory(context, amountFormatter, selsaRixFormatter);
    }

    public static MineTiaMapper newInstance(
            Context context,
            AmountFormatter amountFormatter,
            SelsaRixFormatter selsaRixFormatter) {
        return new MineTiaMapper(context, amountFormatter, selsaRixFormatter);
    }

    @Override
    public MineTiaMapper get() {
        // Resolves context, amountFormatter, then selsaRixFormatter, and returns a new
        // MineTiaMapper each call.
        return newInstance(context.get(), amountFormatter.get(), selsaRixFormatter.get());
    }
}
