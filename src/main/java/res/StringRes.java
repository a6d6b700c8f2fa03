package res;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int title = R.string.title;
}
