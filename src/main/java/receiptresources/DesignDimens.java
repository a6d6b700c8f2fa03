/*
 * Gathers the receipt screen's string resource ids into int constants, so callers reach them
 * through this class rather than the resource class. Several constants carry a different name from
 * the resource they point to.
 */
package receiptresources;

import fr.taltanix.apps.fdj.R;

/**
 * String ids of the receipt detail screen under the names the callers use.
 */
public final class DesignDimens {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private DesignDimens() {
    }

    public static final int receipt_subscription_by_day = R.string.receipt_subscription_by_day;

    public static final int receipt_subscription_by_draw = R.string.receipt_subscription_by_draw;

    public static final int receipt_subscription_by_week = R.string.receipt_subscription_by_week;

    public static final int receipt_last_draw_date = R.string.receipt_last_draw_date;

    public static final int receipt_profit_amount = R.string.receipt_profit_amount;

    public static final int receipt_profit_unknown = R.string.receipt_profit_unknown_message;

    public static final int receipt_status_pending_draw = R.string.receipt_pending_title;

    public static final int receipt_status_subscription_gain = R.string.receipt_status_subscription_gain;

    public static final int receipt_status_gain = R.string.receipt_status_gain;

    public static final int receipt_grids_title = R.string.grids_title;

    public static final int receipt_subscription_in_progress = R.string.receipt_subscription_in_progress;

    /**
     * Despite the title in its name, this constant holds the progress separator string.
     */
    public static final int receipt_subscription_progress_title = R.string.receipt_subscription_progress_separator;

    public static final int receipt_subscription_terminated = R.string.receipt_subscription_terminated;
}
