package uires;

import res.R;

/**
 * Dimension ids of the grid list under the names the callers use.
 */
public final class DimenIds {

    private DimenIds() {
    }

    /** Spacing before the divider drawn between two grids. */
    public static final int dividerSizeBefore = R.dimen.divider_padding;

    /** Spacing after the divider drawn between two grids, and at the list's ends. */
    public static final int dividerSizeAfter = R.dimen.divider_padding;
}
