package resources;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    public static final int banner = R.id.banner;

    public static final int gameTile = R.id.gameTile;

    public static final int otherTile = R.id.otherTile;

    public static final int promotedGridVertical = R.id.promotedGridVertical;

    public static final int rtgTile = R.id.rtgTile;

    public static final int valo = R.id.valo;
}
