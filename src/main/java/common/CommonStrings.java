package common;

import res.R;

/**
 * String ids shared by the app's screens under the names the callers use.
 */
public final class CommonStrings {

    private CommonStrings() {
    }

    /** Title of the generic error. */
    public static final int genericErrorTitle = R.string.genericError;

    /** Message of the generic error. */
    public static final int genericErrorMessage = R.string.common_generic_error_message;

    /** Scheme of the app's deep links. */
    public static final int deeplinkScheme = R.string.scheme;

    /** Negative button of a dialog. */
    public static final int dialogNegative = R.string.action_cancel;
}
