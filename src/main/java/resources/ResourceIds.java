package resources;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int REWATCH_BINGO = R.id.REWATCH_BINGO;
}
