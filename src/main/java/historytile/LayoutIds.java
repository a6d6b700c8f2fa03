package historytile;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int historyItem = R.layout.history_item;

    public static final int historyList = R.layout.history_list;

    public static final int historyLoader = R.layout.history_loader;
}
