package app.ui.strings;

import res.R;

/**
 * String ids of the grid balls' spoken descriptions under the names the callers use.
 */
public final class StringIds {

    private StringIds() {
    }

    /** Classic ball, with its number. */
    public static final int classicBall = R.string.ball_description_classic;

    public static final int separator = R.string.ball_description_separator;

    /** Circle special ball (chance number), with its number. */
    public static final int circle = R.string.ball_description_circle;

    /** Star special ball, with its number. */
    public static final int star = R.string.ball_description_star;

    /** Petal special ball (dream number), with its number. */
    public static final int petal = R.string.ball_description_petal;
}
