package theme;

import res.R;

/**
 * Colour ids of the grid balls (backgrounds and texts) under the names the grid styles use.
 */
public final class BallColors {

    private BallColors() {
    }

    /** Background of the AMIGO result balls. */
    public static final int amigo = R.color.ball_amigo;

    /** Plain ball colour: background of light balls, text of dark ones. */
    public static final int base = R.color.ball_base;

    /** Background of a bet's classic balls. */
    public static final int betBackground = R.color.ball_bet_background;

    /** Background of a bet's special balls. */
    public static final int betSpecialBackground = R.color.ball_bet_special_background;

    /** Text of a bet's special balls. */
    public static final int betSpecialText = R.color.ball_bet_special_text;

    /** Text of a bet's classic balls. */
    public static final int betText = R.color.ball_bet_text;

    /** Background of the balls of a rejected grid. */
    public static final int rejected = R.color.ball_rejected;

    /** Result ball colour: background of dark balls, text of light ones. */
    public static final int result = R.color.ball_result;

    /** Background of the special balls of results and multiple bets. */
    public static final int specialBackground = R.color.ball_special_background;
}
