package appres;

import res.R;

/**
 * Colour ids of PriceComponent under the names the callers use.
 */
public final class PriceColorRes {

    private PriceColorRes() {
    }

    /** The divider colour, used when the layout sets no price background colour. */
    public static final int priceBackgroundDefault = R.color.divider;
}
