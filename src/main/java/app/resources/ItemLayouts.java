package app.resources;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class ItemLayouts {

    private ItemLayouts() {
    }

    public static final int itemCode = R.layout.item_code;

    public static final int itemCodes = R.layout.item_codes;

    public static final int itemError = R.layout.item_error;

    public static final int itemInterval = R.layout.item_interval;
}
