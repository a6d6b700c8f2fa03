package designres;

/**
 * Font ids of ProfitComponent under the names the callers use.
 */
public final class ProfitFonts {

    private ProfitFonts() {
    }

    public static final int bold = R.font.bold;

    public static final int regular = R.font.regular;
}
