package theme;

import res.R;

/**
 * Colour ids of the bet option under the names the callers use.
 */
public final class GameSheetIconRes {

    private GameSheetIconRes() {
    }

    /** Text colour of the EuroMillions jackpot mention. */
    public static final int euromillion = R.color.euromillions_brand;

    /** Text colour of the jackpot mention of every other game. */
    public static final int speedyColor = R.color.speedy_option;
}
