package ui;

import fr.taltanix.apps.fdj.R;

/**
 * Drawable ids of the rejected grids list under the names the callers use.
 */
public final class UiResources {

    private UiResources() {
    }

    /** Plain light background behind the list. */
    public static final int backgroundRes = R.drawable.background_generic;

    /** Line drawn between two rejected grids. */
    public static final int dividerColorRes = R.drawable.divider;
}
