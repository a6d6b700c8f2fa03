package xl;

import fr.taltanix.apps.fdj.R;

/**
 * Style ids of the app's resources under the names the callers use.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int widgetCollapsingBackgroundToolbarLayout = R.style.Widget_CollapsingBackgroundToolbarLayout;
}
