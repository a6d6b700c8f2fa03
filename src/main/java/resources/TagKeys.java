package resources;

import fr.taltanix.apps.fdj.R;

/**
 * View tag keys of the lobby cards under the names the callers use.
 */
public final class TagKeys {

    private TagKeys() {
    }

    /** Holds the action of the prevention mention. */
    public static final int MENTION_TAG = R.id.mention_action_tag;

    /** Holds the action of the DorviLio card button. */
    public static final int dorviLioActionTag = R.id.dorvi_lio_action_tag;
}
