package designres;

/**
 * Drawable ids of ProfitComponent under the names the callers use.
 */
public final class ProfitDrawables {

    private ProfitDrawables() {
    }

    public static final int trophyIcon = R.drawable.ic_profit_cup;

    public static final int profitBackground = R.drawable.profit_background;
}
