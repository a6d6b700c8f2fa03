package dalderel;

import app.resources.R;

/**
 * Colour and text size ids of the bet header jackpot under the names the callers use.
 */
public final class DaldeRelColorRes {

    private DaldeRelColorRes() {
    }

    public static final int bannerText = R.color.text_primary;

    public static final int amountTextSize = R.dimen.jackpot_amount_text_size;

    public static final int unitTextSize = R.dimen.jackpot_unit_text_size;

    public static final int profitPositive = R.dimen.profit_text_size;

    public static final int profitNegative = R.dimen.profit_text_size;

    public static final int itemSpacing = R.dimen.history_items_spacing;
}
