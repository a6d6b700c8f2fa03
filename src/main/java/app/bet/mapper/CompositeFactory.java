/*
 * Dagger factory that builds a MineTiaMapper from a Context, this package's AmountFormatter and a
 * SelsaRixFormatter. create wraps three providers, and get resolves them and passes the values to
 * newInstance, which can also be called directly with objects already in hand. Nothing is cached,
 * so every get returns a new mapper.
 */
package app.bet.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class CompositeFactory implements dagger.internal.Factory {

    private final Provider<Context> context;

    /**
     * This is app.bet.mapper's own AmountFormatter, which SessionFactory builds, not the
     * app.util.AmountFormatter the other factories here take.
     */
    private final Provider<AmountFormatter> amountFormatter;

    private final Provider<SelsaRixFormatter> selsaRixFormatter;

    public CompositeFactory(
            Provider<Context> context,
            Provider<AmountFormatter> amountFormatter,
            Provider<SelsaRixFormatter> selsaRixFormatter) {
        this.context = context;
        this.amountFormatter = amountFormatter;
        this.selsaRixFormatter = selsaRixFormatter;
    }

    public static CompositeFactory create(
            Provider<Context> context,
            Provider<AmountFormatter> amountFormatter,
            Provider<SelsaRixFormatter> selsaRixFormatter) {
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
