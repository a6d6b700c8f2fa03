package pn;

import app.resources.R;

/**
 * Colour and text size ids of the game sheet banner jackpot under the names the callers use.
 */
public final class DaldeRelColorRes {

    private DaldeRelColorRes() {
    }

    public static final int textDefault = R.color.text_primary;

    /** Amount colour when the jackpot suffix runs over two lines. */
    public static final int amountMultiline = R.color.game_sheet_amount_multiline;

    public static final int amountTextSize = R.dimen.jackpot_amount_text_size;

    public static final int unitTextSize = R.dimen.jackpot_unit_text_size;
}
