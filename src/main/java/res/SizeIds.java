package res;

/**
 * Dimension ids of the app's resources under the names the callers use.
 */
public final class SizeIds {

    private SizeIds() {
    }

    public static final int CARD_RADIUS = R.dimen.CARD_RADIUS;
}
