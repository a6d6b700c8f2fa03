package ids;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int gridButtonDelete = R.id.gridButtonDelete;

    public static final int gridButtonDetails = R.id.gridButtonDetails;

    public static final int gridButtonEdit = R.id.gridButtonEdit;

    public static final int gridButtonShuffle = R.id.gridButtonShuffle;
}
