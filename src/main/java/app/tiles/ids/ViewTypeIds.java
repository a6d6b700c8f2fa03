/*
 * Republishes view ids from the app's R class as public int constants in one place, so callers can
 * name these views without going through R themselves. There is no state and no call order; each
 * constant holds the same value as the R.id field it copies.
 */
package app.tiles.ids;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ViewTypeIds() {
    }

    /**
     * Each constant equals its R.id source, so it matches the id a view gets from a layout that
     * declares it.
     */
    public static final int badge = R.id.badge;

    public static final int barrier = R.id.barrier;

    public static final int button = R.id.button;

    public static final int caption = R.id.caption;

    public static final int container = R.id.container;

    public static final int countdown = R.id.countdown;

    public static final int detailCaption = R.id.detailCaption;

    public static final int detailSubtitle = R.id.detailSubtitle;

    public static final int detailTitle = R.id.detailTitle;

    public static final int divider = R.id.divider;

    public static final int guideline = R.id.guideline;

    public static final int heading = R.id.heading;

    public static final int highlight = R.id.highlight;

    public static final int icon = R.id.icon;

    public static final int image = R.id.image;

    public static final int label = R.id.label;

    public static final int price = R.id.price;

    public static final int subtitle = R.id.subtitle;

    public static final int suspendedRoom = R.id.suspendedRoom;

    public static final int textCardIcon = R.id.textCardIcon;

    public static final int textCardTitle = R.id.textCardTitle;

    public static final int tileCaption = R.id.tileCaption;

    public static final int title = R.id.title;
}
