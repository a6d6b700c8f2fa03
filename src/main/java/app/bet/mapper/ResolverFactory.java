/*
 * Dagger factory for BetGridLabelFactory, built from an app.util.AmountFormatter and a
 * WinningsCalculator. PipelineFactory later passes it into BetGridMapper. get resolves the
 * formatter before the calculator and returns a new instance each call. newInstance builds one
 * from values already in hand.
 */
package app.bet.mapper;

import app.winnings.WinningsCalculator;

import javax.inject.Provider;

public final class ResolverFactory implements dagger.internal.Factory {

    private final Provider<app.util.AmountFormatter> amountFormatter;

    /**
     * This provider is resolved on every get, after amountFormatter.
     */
    private final Provider<WinningsCalculator> winningsCalculator;

    public ResolverFactory(
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<WinningsCalculator> winningsCalculator) {
        this.amountFormatter = amountFormatter;
        this.winningsCalculator = winningsCalculator;
    }

    public static ResolverFactory create(
            Provider<app.util.AmountFormatter> amountFormatter,
            Provider<WinningsCalculator> winningsCalculator) {
        return new ResolverFactory(amountFormatter, winningsCalculator);
    }

    public static BetGridLabelFactory newInstance(
            app.util.AmountFormatter amountFormatter, WinningsCalculator winningsCalculator) {
        return new BetGridLabelFactory(amountFormatter, winningsCalculator);
    }

    @Override
    public BetGridLabelFactory get() {
        return newInstance(amountFormatter.get(), winningsCalculator.get());
    }
}
