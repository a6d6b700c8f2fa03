package app.resources;

/**
 * Dimension ids of the app's resources under the names the callers use.
 */
public final class DaldeRelColorRes {

    private DaldeRelColorRes() {
    }

    public static final int codeSpacing = R.dimen.codeSpacing;
}
