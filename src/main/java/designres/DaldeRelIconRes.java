package designres;

/**
 * Colour ids of ProfitComponent under the names the callers use.
 */
public final class DaldeRelIconRes {

    private DaldeRelIconRes() {
    }

    public static final int profitTextColor = R.color.text_primary;

    public static final int statusEnabled = R.color.history_status_enabled_background;

    public static final int statusDisabled = R.color.history_status_background;
}
