package gameres;

import res.R;

/**
 * String ids of the games' names under the names the callers use.
 */
public final class GameStringIds {

    private GameStringIds() {
    }

    public static final int loto_name = R.string.loto_game_name;

    public static final int grand_loto_name = R.string.grand_loto_game_name;

    public static final int super_loto_name = R.string.super_loto_game_name;
}
