package app.resources;

/**
 * Colour ids of the app's resources under the names the callers use.
 */
public final class ReceiptColors {

    private ReceiptColors() {
    }

    public static final int divider = R.color.divider;

    public static final int entryBackground = R.color.entryBackground;

    public static final int label = R.color.label;
}
