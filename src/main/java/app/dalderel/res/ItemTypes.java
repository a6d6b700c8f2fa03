package app.dalderel.res;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ItemTypes {

    private ItemTypes() {
    }

    public static final int GAME_INFO = R.id.GAME_INFO;
}
