package app.design;

import res.R;

/**
 * Plural ids of the large amount units under the names the callers use.
 */
public final class TimeUnitResIds {

    private TimeUnitResIds() {
    }

    public static final int million = R.plurals.design_million;

    public static final int largeAmountUnit = R.plurals.jackpotLargeUnit;
}
