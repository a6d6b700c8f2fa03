package design;

import res.R;

/**
 * String ids of the shared dialog texts under the names the callers use.
 */
public final class StringIds {

    private StringIds() {
    }

    /** Label of the button that dismisses a prompt. */
    public static final int CANCEL = R.string.action_cancel;
}
