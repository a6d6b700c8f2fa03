/*
 * Gives the generated styleable constants of the app's R class fixed names: two attribute arrays,
 * each followed by the index constants that pick one attribute out of values read with that array.
 */
package xl;

import fr.taltanix.apps.fdj.R;

/**
 * Styleable arrays and indexes of the collapsing background toolbar layout under the names the
 * callers use.
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    /**
     * Passed when the layout's own attributes are obtained; the five indexes below address
     * positions in that result.
     */
    public static final int[] collapsingBackgroundToolbarLayout = R.styleable.CollapsingBackgroundToolbarLayout;

    public static final int scrimAnimationDuration = R.styleable.CollapsingBackgroundToolbarLayout_scrimAnimationDuration;

    public static final int toolbarScrim = R.styleable.CollapsingBackgroundToolbarLayout_toolbarScrim;

    public static final int statusBarAndToolbarBackground = R.styleable.CollapsingBackgroundToolbarLayout_statusBarAndToolbarBackground;

    public static final int appBarBackground = R.styleable.CollapsingBackgroundToolbarLayout_appBarBackground;

    public static final int toolbarId = R.styleable.CollapsingBackgroundToolbarLayout_toolbarId;

    /**
     * The child layout-params attributes; the two indexes after it address values read with this
     * array, not the one above.
     */
    public static final int[] collapsingLayoutParams = R.styleable.CollapsingBackgroundToolbarLayout_Layout;

    public static final int collapseMode = R.styleable.CollapsingBackgroundToolbarLayout_Layout_layout_collapseMode;

    public static final int parallaxMultiplier = R.styleable.CollapsingBackgroundToolbarLayout_Layout_layout_collapseParallaxMultiplier;
}
