package dimens;

import res.R;

/**
 * Dimension ids of the lists' dividers and of the choice texts under the names the callers use.
 */
public final class DimenIds {

    private DimenIds() {
    }

    /** Space around a divider between grid or period cells. */
    public static final int DIVIDER = R.dimen.divider_padding;

    /** Space between the entries of a refine filter. */
    public static final int filterDividerSize = R.dimen.divider_padding;

    /** Space between the refine sections. */
    public static final int itemsDividerSize = R.dimen.divider_offset;

    /** Text size of a game choice. */
    public static final int choiceTextSize = R.dimen.regularTextSize;

    /** Space around the dividers of the explanation dialog. */
    public static final int dividerSpacing = R.dimen.divider_offset;

    /** Space between the rows of a Joker+ bet list. */
    public static final int betDividerHeight = R.dimen.divider_offset;

    /** Space between the rows of a Joker+ recap or summary list. */
    public static final int summaryDividerHeight = R.dimen.divider_padding;
}
