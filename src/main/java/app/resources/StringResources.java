/*
 * Gathers string resource ids under the names callers use, each field copying one id from
 * R.string; several names differ from their resources, so a field's name alone does not tell which
 * string it holds.
 */
package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class StringResources {

    /**
     * Private and empty, so the class is never instantiated and serves only its static ids.
     */
    private StringResources() {
    }

    public static final int errorMessage = R.string.errorMessage;

    public static final int retry = R.string.retry;

    public static final int NONE = R.string.ralsavia_detail_none;

    public static final int SUBSCRIPTION_LABEL = R.string.ralsavia_detail_subscription_label;

    public static final int DRAW_LABEL = R.string.ralsavia_detail_draw_label;

    public static final int AMOUNT_LABEL = R.string.ralsavia_detail_amount_label;

    public static final int EXTRA_LABEL = R.string.ralsavia_detail_extra_label;

    public static final int TOTAL_LABEL = R.string.total_label;

    public static final int GROUP_GAME = R.string.ralsavia_detail_group_game;

    public static final int OPTIONS_LABEL = R.string.ralsavia_detail_options_label;

    public static final int SUMMARY_TITLE = R.string.ralsavia_detail_summary_title;

    /**
     * The primary button's title and description are the sales point strings.
     */
    public static final int PRIMARY_BUTTON_TITLE = R.string.ralsavia_detail_sales_point_title;

    public static final int PRIMARY_BUTTON_DESCRIPTION = R.string.ralsavia_detail_sales_point_description;

    /**
     * The secondary button's title and description are the scan receipt strings.
     */
    public static final int SECONDARY_BUTTON_TITLE = R.string.ralsavia_detail_scan_receipt_title;

    public static final int SECONDARY_BUTTON_DESCRIPTION = R.string.ralsavia_detail_scan_receipt_description;
}
