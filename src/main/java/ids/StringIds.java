package ids;

import res.R;

/**
 * String ids of the game screens' dialogs and errors under the names the callers use.
 */
public final class StringIds {

    private StringIds() {
    }

    /** Error shown when signing in failed. */
    public static final int authError = R.string.common_auth_error;

    public static final int yes = R.string.common_yes;

    public static final int no = R.string.common_no;
}
