package design;

import res.R;

/**
 * Colour ids of the game details header under the names the callers use.
 */
public final class Colors {

    private Colors() {
    }

    /** Ring of a terminated subscription. */
    public static final int progressTerminated = R.color.gray_02;
}
