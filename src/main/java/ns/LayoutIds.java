package ns;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int camera_layout = R.layout.camera_layout;

    public static final int card_layout = R.layout.card_layout;
}
