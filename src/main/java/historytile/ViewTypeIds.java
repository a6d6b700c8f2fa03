package historytile;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    public static final int historyItem = R.id.historyItem;

    public static final int historyList = R.id.historyList;

    public static final int historyLoader = R.id.historyLoader;
}
