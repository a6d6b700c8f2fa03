package tileres;

import fr.taltanix.apps.fdj.R;

/**
 * Dimension ids of the tiles under the names the callers use.
 */
public final class DimenIds {

    private DimenIds() {
    }

    /** Corner radius of a banner tile card. */
    public static final int BANNER_CORNER_RADIUS = R.dimen.card_corner_radius;
}
