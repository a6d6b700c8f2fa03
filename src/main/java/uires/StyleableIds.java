/*
 * Re-exports the styleable attribute arrays and their indices for the H2, grid list and collapsing
 * app bar components, so code reading a TypedArray finds each array beside the index constants
 * that go with it.
 */
package uires;

import res.R;

/**
 * Styleable ids of H2Component under the names the callers use.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    /**
     * An index is only meaningful in a TypedArray obtained with its own array: H2_SUBTITLE goes
     * with H2, the GRID_LIST_ indices with GRID_LIST.
     */
    public static final int[] H2 = R.styleable.H2Component;

    public static final int H2_SUBTITLE = R.styleable.H2Component_subtitle;

    public static final int[] GRID_LIST = R.styleable.GridListComponent;

    public static final int GRID_LIST_STABLE_SIZE = R.styleable.GridListComponent_stableSize;

    public static final int GRID_LIST_MIXED_DIVIDER = R.styleable.GridListComponent_mixedDivider;

    public static final int GRID_LIST_DIVIDER_MARGIN = R.styleable.GridListComponent_dividerMargin;

    public static final int GRID_LIST_COMPACT_MODE = R.styleable.GridListComponent_compactMode;

    public static final int[] COLLAPSING_APP_BAR = R.styleable.CollapsingAppBarComponent;

    public static final int COLLAPSING_APP_BAR_ALLOW_OVERFLOW = R.styleable.CollapsingAppBarComponent_allowOverflow;
}
