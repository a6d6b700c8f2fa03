package theme;

import res.R;

/**
 * Theme colour attributes under the names the callers use.
 */
public final class ThemeColorAttrs {

    private ThemeColorAttrs() {
    }

    /** Tint of the toolbar icons: the theme's main header foreground colour. */
    public static final int iconTint = R.attr.headerColor;
}
