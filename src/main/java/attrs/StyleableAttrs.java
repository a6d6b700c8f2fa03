package attrs;

import res.R;

/**
 * Styleable ids of the ball grid (PassiveGridComponent) under the names the callers use.
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    public static final int[] BallGridLayout = R.styleable.BallGridLayout;

    public static final int maxBallsPerRow = R.styleable.BallGridLayout_maxBallsPerRow;

    public static final int ballSize = R.styleable.BallGridLayout_ballSize;

    public static final int ballSpacing = R.styleable.BallGridLayout_ballSpacing;
}
