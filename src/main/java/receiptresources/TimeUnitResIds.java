package receiptresources;

import fr.taltanix.apps.fdj.R;

/**
 * Plural ids of the receipt subscription texts under the names the callers use.
 */
public final class TimeUnitResIds {

    private TimeUnitResIds() {
    }

    public static final int duration_days = R.plurals.duration_days;

    public static final int duration_draws = R.plurals.duration_draws;

    public static final int duration_weeks = R.plurals.duration_weeks;

    public static final int receipt_grids_count = R.plurals.receipt_grids_count;
}
