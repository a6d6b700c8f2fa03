package bet;

/**
 * Font ids of the bet screens under the names the callers use.
 */
public final class BetFontIds {

    private BetFontIds() {
    }

    /** Font of a label. */
    public static final int labelFont = R.font.regular;

    /** Font of the value shown next to a label. */
    public static final int valueFont = R.font.bold;
}
