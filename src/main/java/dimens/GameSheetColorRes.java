package dimens;

import res.R;

/**
 * Spacing dimension ids of the rejected grids and of the search results under the names the
 * callers use.
 */
public final class GameSheetColorRes {

    private GameSheetColorRes() {
    }

    /** Space between two grid cells. */
    public static final int gridSpacingRes = R.dimen.gridSpacing;

    /** Space separating the two parts of a grid. */
    public static final int middleSpacingRes = R.dimen.edgeSpacing;

    /** Space below the last row of a grid. */
    public static final int endSpacingRes = R.dimen.gridPadding;

    /** Margin of the dividers between search results. */
    public static final int dividerMargin = R.dimen.divider_offset;
}
