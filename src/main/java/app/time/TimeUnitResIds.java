package app.time;

import res.R;

/**
 * Plural ids of the countdown time units under the names the callers use.
 */
public final class TimeUnitResIds {

    private TimeUnitResIds() {
    }

    public static final int days = R.plurals.countdown_days;

    public static final int hours = R.plurals.countdown_hours;

    public static final int minutes = R.plurals.countdown_minutes;

    public static final int seconds = R.plurals.countdown_seconds;
}
