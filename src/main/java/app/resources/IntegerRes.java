package app.resources;

/**
 * Integer ids of the app's resources under the names the callers use.
 */
public final class IntegerRes {

    private IntegerRes() {
    }

    public static final int codeColumnCount = R.integer.codeColumnCount;
}
