package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Colours, labels and plurals of the bet display texts under the names the callers use.
 */
public final class Texts {

    private Texts() {
    }

    public static final int game_provider_label_color_edms = R.color.game_provider_label_color_edms;

    public static final int game_provider_label_color_loto = R.color.game_provider_label_color_loto;

    public static final int game_provider_label_color_eml = R.color.game_provider_label_color_eml;

    public static final int subscription_day_noon = R.plurals.draw_noon;

    public static final int subscription_day_evening = R.plurals.draw_evening;

    public static final int subscription_day_noon_evening = R.plurals.subscription_day_noon_evening;

    public static final int subscription_by_hour = R.plurals.i;

    public static final int subscription_by_day = R.plurals.i;

    public static final int subscription_by_draw = R.plurals.k;

    public static final int subscription_by_week = R.plurals.w;

    public static final int week_day_1 = R.plurals.week_day_1;

    public static final int week_day_2 = R.plurals.week_day_2;

    public static final int week_day_3 = R.plurals.week_day_3;

    public static final int week_day_4 = R.plurals.week_day_4;

    public static final int week_day_5 = R.plurals.week_day_5;

    public static final int week_day_6 = R.plurals.week_day_6;

    public static final int week_day_7 = R.plurals.week_day_7;
}
