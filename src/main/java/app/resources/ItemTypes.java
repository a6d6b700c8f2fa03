package app.resources;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ItemTypes {

    private ItemTypes() {
    }

    public static final int codeItem = R.id.codeItem;

    public static final int codesItem = R.id.codesItem;

    public static final int errorItem = R.id.errorItem;

    public static final int intervalItem = R.id.intervalItem;
}
