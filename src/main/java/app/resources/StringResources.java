package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int errorMessage = R.string.errorMessage;

    public static final int retry = R.string.retry;
}
