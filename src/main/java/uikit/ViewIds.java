package uikit;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int gridDelete = R.id.gridDelete;

    public static final int gridEdit = R.id.gridEdit;

    public static final int gridFavorite = R.id.gridFavorite;

    public static final int gridShuffle = R.id.gridShuffle;
}
