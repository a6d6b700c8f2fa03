package ui.items;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class ItemLayouts {

    private ItemLayouts() {
    }

    public static final int codesItem = R.layout.codes_item;

    public static final int textItem = R.layout.text_item;
}
