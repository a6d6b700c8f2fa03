package res;

/**
 * Theme attribute ids of the app's resources under the names the callers use.
 */
public final class Attrs {

    private Attrs() {
    }

    public static final int editTextStyle = android.R.attr.editTextStyle;
}
