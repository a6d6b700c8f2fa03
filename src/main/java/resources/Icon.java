package resources;

import res.R;

/**
 * Drawable ids of the sign-in snackbar icons under the names the callers use.
 */
public final class Icon {

    private Icon() {
    }

    /** Automatic sign-in succeeded. */
    public static final int AUTO_LOGIN_SUCCESS = R.drawable.snackbar_success_icon;

    /** Automatic sign-in failed or is unavailable. */
    public static final int AUTO_LOGIN_ERROR = R.drawable.snackbar_error_icon;
}
