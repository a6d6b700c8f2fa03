package bet;

/**
 * Drawable ids of the bet screens under the names the callers use.
 */
public final class BetDrawableIds {

    private BetDrawableIds() {
    }

    /** Icon of the bet header. */
    public static final int headerIcon = R.drawable.stat_home_ic_play;

    /** Help icon. */
    public static final int helpIcon = R.drawable.ic_help;
}
