package app.ids;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    public static final int GAME_TYPE_ITEM = R.id.GAME_TYPE_ITEM;

    public static final int GRID_VERTICAL_ITEM = R.id.GRID_VERTICAL_ITEM;

    public static final int OTHER_TYPE_ITEM = R.id.OTHER_TYPE_ITEM;

    public static final int RTG_TYPE_ITEM = R.id.RTG_TYPE_ITEM;
}
