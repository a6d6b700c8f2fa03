package design;

import res.R;

/**
 * Font ids of the carousel tiles under the names the callers use.
 */
public final class FontRes {

    private FontRes() {
    }

    public static final int METROPOLIS_BOLD = R.font.bold;

    public static final int PRIMARY = R.font.regular;
}
