package app.resources;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class IconResources {

    private IconResources() {
    }

    public static final int b = R.drawable.ic_receipt_win;

    public static final int bav = R.drawable.bav;

    /** Icon of the flash code detail card that leads to the sales points map. */
    public static final int PRIMARY_BUTTON_ICON = R.drawable.ic_pdv_map;

    /** Icon of the flash code detail card that leads to the receipt scan. */
    public static final int SECONDARY_BUTTON_ICON = R.drawable.scan_receipt_list;

    /** The help (question mark) icon. */
    public static final int questionMark = R.drawable.ic_help;

    public static final int d = R.drawable.ic_receipt_paid;

    public static final int e = R.drawable.ic_receipt_cancelled;

    public static final int f = R.drawable.ic_receipt_pending;

    public static final int scanReceiptList = R.drawable.scan_receipt_list;

    public static final int errorIcon = R.drawable.img_error;

    public static final int callLimitIcon = R.drawable.ic_receipt_call_limit;
}
