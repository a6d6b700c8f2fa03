package uires;

import res.R;

/**
 * Styleable ids of H2Component under the names the callers use.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] H2 = R.styleable.H2Component;

    public static final int H2_SUBTITLE = R.styleable.H2Component_subtitle;
}
