/*
 * The constants hold R.dimen ids rather than sizes; callers convert them with
 * Resources.getDimension or getDimensionPixelSize, so density scaling happens at each call site.
 */
package res;

/**
 * Dimension ids of the app's resources under the names the callers use.
 */
public final class DimenIds {

    private DimenIds() {
    }

    public static final int cashHeaderHeight = R.dimen.cashHeaderHeight;

    public static final int edgeSpacing = R.dimen.edgeSpacing;

    public static final int elevation = R.dimen.elevation;

    public static final int gridPadding = R.dimen.gridPadding;

    public static final int gridSpacing = R.dimen.gridSpacing;

    /**
     * Text sizes are dimension resources too: converted to pixels, they must be applied to a
     * TextView with a pixel unit, not as sp.
     */
    public static final int mediumTextSize = R.dimen.mediumTextSize;

    public static final int packGridSpacing = R.dimen.packGridSpacing;

    public static final int packListSpacing = R.dimen.packListSpacing;

    public static final int regularTextSize = R.dimen.regularTextSize;

    public static final int sectionSpacing = R.dimen.sectionSpacing;

    public static final int speedyLineItemSpacing = R.dimen.speedyLineItemSpacing;

    public static final int smallTextSize = R.dimen.smallTextSize;
}
