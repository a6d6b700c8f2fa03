package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Label colours of the games under the names the callers use.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final int euromillions = R.color.euromillions_brand;

    public static final int loto = R.color.game_provider_label_color_loto;
}
