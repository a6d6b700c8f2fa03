package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Colours and sizes of the game screens under the names the callers use.
 */
public final class Colors {

    private Colors() {
    }

    public static final int margin_m = R.dimen.margin_m;

    public static final int card_corner_radius = R.dimen.card_corner_radius;

    public static final int theme_primary_9 = R.color.theme_primary_9;

    public static final int theme_primary_2 = R.color.theme_primary_2;
}
