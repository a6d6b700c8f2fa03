package uires;

import res.R;

/**
 * Drawable ids of the base components under the names the callers use.
 */
public final class ExplanationIconIds {

    private ExplanationIconIds() {
    }

    /** Divider drawn between the grids of a grid list. */
    public static final int divider = R.drawable.divider;

    /** Background of a collapsing app bar whose theme gives none. */
    public static final int defaultHeaderBackground = R.drawable.home_header_background;
}
