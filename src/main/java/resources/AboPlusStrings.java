package resources;

import fr.taltanix.apps.fdj.R;

/**
 * String ids of the subscriptions screen under the names the callers use.
 */
public final class AboPlusStrings {

    private AboPlusStrings() {
    }

    /** Title of the subscriptions screen. */
    public static final int title = R.string.abo_plus_title;
}
