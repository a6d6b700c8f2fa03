package gameres;

import res.R;

/**
 * Plural ids of the raffle help texts under the names the callers use.
 */
public final class GamePluralIds {

    private GamePluralIds() {
    }

    /** Raffle codes of a grid: count, game name and amount as arguments. */
    public static final int raffle_codes_description = R.plurals.gameres_raffle_codes_description;

    /** My Million codes of a grid, with the count as argument. */
    public static final int my_million_description = R.plurals.gameres_my_million_description;
}
