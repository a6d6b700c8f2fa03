package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Dimension ids of the lobby cards under the names the callers use.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int cardRadius = R.dimen.CARD_RADIUS;

    public static final int cardCornerRadius = R.dimen.card_corner_radius;
}
