package designres;

/**
 * Colour ids of ProfitComponent under the names the callers use.
 */
public final class DaldeRelIconRes {

    private DaldeRelIconRes() {
    }

    public static final int profitTextColor = R.color.text_primary;
}
