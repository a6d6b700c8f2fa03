package common;

import res.R;

/**
 * String ids of the yes/no dialog buttons under the names the callers use.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int yes = R.string.common_yes;

    public static final int no = R.string.common_no;
}
