package appres;

import res.R;

/**
 * Styleable ids of PriceComponent under the names the callers use.
 */
public final class PriceStyleables {

    private PriceStyleables() {
    }

    public static final int[] priceAttrs = R.styleable.PriceComponent;

    public static final int priceBackgroundColor = R.styleable.PriceComponent_priceBackgroundColor;
}
