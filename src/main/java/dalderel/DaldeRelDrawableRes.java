package dalderel;

import fr.taltanix.apps.fdj.R;

/**
 * Drawables of a history row: the cup shown before a winning profit.
 */
public final class DaldeRelDrawableRes {

    private DaldeRelDrawableRes() {
    }

    public static final int profitIcon = R.drawable.ic_profit_cup;
}
