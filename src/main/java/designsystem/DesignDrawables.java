package designsystem;

import fr.taltanix.apps.fdj.R;

/**
 * Icon ids of the receipt detail screen under the names the callers use.
 */
public final class DesignDrawables {

    private DesignDrawables() {
    }

    public static final int ic_replay = R.drawable.ic_replay;

    public static final int ic_draw_results = R.drawable.ic_draw_results;

    public static final int ic_receipt = R.drawable.ic_receipt;
}
