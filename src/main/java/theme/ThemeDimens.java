package theme;

import res.R;

/**
 * Dimension ids of the refine sheet under the names the callers use.
 */
public final class ThemeDimens {

    private ThemeDimens() {
    }

    /** Space between two sort labels. */
    public static final int sortDividerSize = R.dimen.divider_padding;
}
