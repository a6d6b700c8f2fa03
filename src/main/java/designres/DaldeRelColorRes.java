package designres;

/**
 * Dimension ids of ProfitComponent under the names the callers use.
 */
public final class DaldeRelColorRes {

    private DaldeRelColorRes() {
    }

    public static final int profitTextSize = R.dimen.profit_text_size;

    public static final int profitPadding = R.dimen.profit_padding;

    public static final int dividerSize = R.dimen.divider_padding;
}
