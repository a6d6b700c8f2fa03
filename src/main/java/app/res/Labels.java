package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Game labels and their colour under the names the callers use.
 */
public final class Labels {

    private Labels() {
    }

    public static final int theme_game_label_loto = R.string.loto;

    public static final int theme_game_label_euro_dreams = R.string.eurodreams;

    public static final int gray_02 = R.color.gray_02;
}
