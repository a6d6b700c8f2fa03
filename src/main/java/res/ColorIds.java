/*
 * Each constant holds an R.color id, not a colour value, so callers resolve it, for example with
 * ContextCompat.getColor, before drawing.
 */
package res;

/**
 * Colour ids of the app's resources under the names the callers use.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int CARD_BACKGROUND = R.color.CARD_BACKGROUND;

    public static final int accent = R.color.accent;

    public static final int tint = R.color.tint;

    /**
     * The five swipeRefresh ids are sorted by name, not by ordinal, so callers set the order
     * themselves.
     */
    public static final int swipeRefreshFifth = R.color.swipeRefreshFifth;

    public static final int swipeRefreshFirst = R.color.swipeRefreshFirst;

    public static final int swipeRefreshFourth = R.color.swipeRefreshFourth;

    public static final int swipeRefreshSecond = R.color.swipeRefreshSecond;

    public static final int swipeRefreshThird = R.color.swipeRefreshThird;
}
