package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class ResultLabels {

    private ResultLabels() {
    }

    public static final int amountHeader = R.string.amountHeader;

    public static final int combinationHeader = R.string.combinationHeader;

    public static final int numberClassicHeader = R.string.numberClassicHeader;
}
