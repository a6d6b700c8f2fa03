package resources;

import fr.taltanix.apps.fdj.R;

/**
 * View ids of the subscriptions screen under the names the callers use.
 */
public final class AboPlusIds {

    private AboPlusIds() {
    }

    /** Container of the header layout that holds the subscriptions list fragment. */
    public static final int container = R.id.fragment_container;
}
