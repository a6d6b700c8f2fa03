package res;

/**
 * Dimension ids of the app's resources under the names the callers use.
 */
public final class GameSheetColorRes {

    private GameSheetColorRes() {
    }

    public static final int codeCellWidth = R.dimen.codeCellWidth;

    public static final int codeSpacing = R.dimen.codeSpacing;
}
