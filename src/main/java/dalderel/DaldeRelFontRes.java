package dalderel;

import fr.taltanix.apps.fdj.R;

/**
 * Fonts of a history row's profit label: bold for a win, regular otherwise.
 */
public final class DaldeRelFontRes {

    private DaldeRelFontRes() {
    }

    public static final int profitPositive = R.font.bold;

    public static final int profitNegative = R.font.regular;
}
