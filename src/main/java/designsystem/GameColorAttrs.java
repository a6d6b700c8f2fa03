package designsystem;

import res.R;

/**
 * Theme colour attributes of the game screens under the names the callers use.
 */
public final class GameColorAttrs {

    private GameColorAttrs() {
    }

    /** Primary colour of the current game's theme. */
    public static final int gamePrimary = R.attr.gamePrimary;

    /** Secondary colour of the current game's theme. */
    public static final int gameSecondary = R.attr.gameSecondary;
}
