package res;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int openInformation = R.string.openInformation;

    public static final int openSeriesFinder = R.string.openSeriesFinder;
}
