package layout;

import fr.taltanix.apps.fdj.R;

/**
 * View ids of the game details header under the names the callers use.
 */
public final class Ids {

    private Ids() {
    }

    /** Draw info line of the classic header (first text of its layout). */
    public static final int detailsDrawInfo = R.id.textOne;

    /** Draw sub-info line of the classic header (second text of its layout). */
    public static final int detailsDrawSubinfo = R.id.textTwo;
}
