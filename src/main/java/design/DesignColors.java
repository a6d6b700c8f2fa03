package design;

import res.R;

/**
 * Drawable ids of the game details header under the names the callers use.
 */
public final class DesignColors {

    private DesignColors() {
    }

    /** Icon beside the status label of a bet with winnings. */
    public static final int statusIcon = R.drawable.ic_profit_cup;
}
