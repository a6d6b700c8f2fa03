package designsystem;

import res.R;

/**
 * Spacing dimension ids of the JalvaRel list under the names the callers use.
 */
public final class GameSheetColorRes {

    private GameSheetColorRes() {
    }

    public static final int smallSpacing = R.dimen.gridSpacing;

    public static final int largeSpacing = R.dimen.edgeSpacing;
}
