/*
 * Holds the string ids for the jackpot prefixes (minimum, close to, up to) and the amount and unit
 * labels as static int fields of a class that cannot be instantiated.
 */
package app.design;

import res.R;

/**
 * String ids of the jackpot prefixes and amount labels under the names the callers use.
 */
public final class DesignDimens {

    private DesignDimens() {
    }

    public static final int jackpotMinimum = R.string.betres_jackpot_prefix_minimum;

    public static final int jackpotCloseTo = R.string.betres_jackpot_prefix_close_to;

    public static final int jackpotUpTo = R.string.betres_jackpot_prefix_up_to;

    /**
     * unitLabel and amount hold the same string id, as do monthlyUnitLabel and
     * monthlyAmountWithCurrency. Changing one of a pair leaves the other as it is.
     */
    public static final int unitLabel = R.string.jackpotDefaultUnit;

    public static final int monthlyUnitLabel = R.string.design_monthly_amount_with_currency;

    public static final int amount = R.string.jackpotDefaultUnit;

    public static final int monthlyAmount = R.string.betres_edms_amount_label;

    public static final int monthlyAmountWithCurrency = R.string.design_monthly_amount_with_currency;
}
