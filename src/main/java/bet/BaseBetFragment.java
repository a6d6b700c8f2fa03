package bet;

import res.R;

/**
 * Resource ids of the carousel tiles under the names the callers use.
 */
public final class BaseBetFragment {

    private BaseBetFragment() {
    }

    /** Share of the screen width a carousel tile takes on a phone, as a float. */
    public static final int TILE_WIDTH_FRACTION = R.dimen.carousel_tile_width_fraction;
}
