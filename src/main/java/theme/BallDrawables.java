package theme;

import res.R;

/**
 * Drawable ids of the grid balls and their separators under the names the grid styles use.
 */
public final class BallDrawables {

    private BallDrawables() {
    }

    /** Plain round ball, the default for classic and special balls. */
    public static final int circleBall = R.drawable.ball_circle;

    /** Classic ball of the LOTO results. */
    public static final int lotoBall = R.drawable.ball_loto;

    /** Separator before the LOTO family's special ball. */
    public static final int lotoSeparator = R.drawable.ball_loto_separator;

    /** Separator before the EURODREAMS special ball. */
    public static final int eurodreamsSeparator = R.drawable.ball_eurodreams_separator;

    /** Special ball of EURODREAMS. */
    public static final int petalBall = R.drawable.edms_dream_ball;

    /** Special ball (star) of EUROMILLIONS. */
    public static final int starBall = R.drawable.euromillions_star_ball;
}
