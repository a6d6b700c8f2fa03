package xl;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int viewOffsetHelper = R.id.viewOffsetHelper;
}
