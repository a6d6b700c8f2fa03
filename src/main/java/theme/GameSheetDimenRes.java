package theme;

import res.R;

/**
 * Dimension ids of the tiles under the names the callers use.
 */
public final class GameSheetDimenRes {

    private GameSheetDimenRes() {
    }

    public static final int cardCornerRadius = R.dimen.card_corner_radius;
}
