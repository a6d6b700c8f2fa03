package design;

import res.R;

/**
 * Spacing dimension ids of the carousels, tiles and game choices under the names the callers use.
 */
public final class GameSheetColorRes {

    private GameSheetColorRes() {
    }

    /** Gap between two carousel cards. */
    public static final int GAP = R.dimen.gridSpacing;

    /** Space between two game choices. */
    public static final int choiceItemSpacing = R.dimen.gridSpacing;

    /** Padding around the check mark of a game choice. */
    public static final int choiceCheckPadding = R.dimen.offset_1;

    /** Space between two items of a list of tiles. */
    public static final int itemSpacing = R.dimen.gridSpacing;

    /** Space before the search tile. */
    public static final int searchStartSpacing = R.dimen.edgeSpacing;

    /** Space between two tiles. */
    public static final int tileSpacing = R.dimen.tile_spacing;
}
