package app.tiles.res;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ViewTypeIds {

    private ViewTypeIds() {
    }

    public static final int SUPER_JACKPOT_EURO_MILLION = R.id.SUPER_JACKPOT_EURO_MILLION;
}
