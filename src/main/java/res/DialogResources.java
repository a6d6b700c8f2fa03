package res;

/**
 * Style ids of the app's resources under the names the callers use.
 */
public final class DialogResources {

    private DialogResources() {
    }

    public static final int errorDialog = R.layout.error_dialog;
}
