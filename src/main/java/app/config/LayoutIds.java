package app.config;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int carouselActionTile = R.layout.carousel_action_tile;

    public static final int carouselOtherTile = R.layout.carousel_other_tile;

    public static final int carouselPromotedVertical = R.layout.carousel_promoted_vertical;

    public static final int carouselTile = R.layout.carousel_tile;
}
