package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class ResultStrings {

    private ResultStrings() {
    }

    public static final int amountColumnTitle = R.string.amountColumnTitle;

    public static final int combinationColumnTitle = R.string.combinationColumnTitle;

    public static final int keyColumnTitle = R.string.keyColumnTitle;

    public static final int errorTitle = R.string.genericError;

    public static final int errorButtonDescription = R.string.errorButton;
}
