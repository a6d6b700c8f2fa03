package resources;

import res.R;

/**
 * Plural ids of the certification reminders under the names the callers use.
 */
public final class PluralIds {

    private PluralIds() {
    }

    /** Days left, the count only picking the form. */
    public static final int dayLeftDays = R.plurals.resids_day_left_days;

    /** Proof of address reminder, with the days left as argument. */
    public static final int descriptionAddClosedDays = R.plurals.resids_description_add_closed_days;

    /** Identity document reminder, with the days left as argument. */
    public static final int descriptionBthClosedDays = R.plurals.resids_description_bth_closed_days;
}
