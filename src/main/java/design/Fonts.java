package design;

import res.R;

/**
 * Font ids of the game details header under the names the callers use.
 */
public final class Fonts {

    private Fonts() {
    }

    public static final int metropolisBold = R.font.bold;

    public static final int metropolisMedium = R.font.medium;
}
