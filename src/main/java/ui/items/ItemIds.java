package ui.items;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ItemIds {

    private ItemIds() {
    }

    public static final int codesItem = R.id.codesItem;

    public static final int textItem = R.id.textItem;
}
