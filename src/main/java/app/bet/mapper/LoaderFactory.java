/*
 * Dagger factory for KenoGridLabelFactory, built from an app.util.AmountFormatter. get resolves
 * the provider and creates a new instance each time, and newInstance does the same from a ready
 * formatter.
 */
package app.bet.mapper;

import javax.inject.Provider;

public final class LoaderFactory implements dagger.internal.Factory {

    /**
     * The type is written fully qualified because the unqualified name in this package resolves to
     * app.bet.mapper's own AmountFormatter.
     */
    private final Provider<app.util.AmountFormatter> amountFormatter;

    public LoaderFactory(Provider<app.util.AmountFormatter> amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public static LoaderFactory create(Provider<app.util.AmountFormatter> amountFormatter) {
        return new LoaderFactory(amountFormatter);
    }

    public static KenoGridLabelFactory newInstance(app.util.AmountFormatter amountFormatter) {
        return new KenoGridLabelFactory(amountFormatter);
    }

    @Override
    public KenoGridLabelFactory get() {
        return newInstance(amountFormatter.get());
    }
}
