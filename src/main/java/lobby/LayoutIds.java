package lobby;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int lobby_search = R.layout.lobby_search;
}
