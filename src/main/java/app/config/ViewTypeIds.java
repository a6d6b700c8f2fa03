package app.config;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    public static final int carouselActionItem = R.id.carouselActionItem;

    public static final int carouselGameItem = R.id.carouselGameItem;

    public static final int carouselOtherItem = R.id.carouselOtherItem;

    public static final int carouselPromotedVerticalItem = R.id.carouselPromotedVerticalItem;

    public static final int carouselRtgItem = R.id.carouselRtgItem;
}
