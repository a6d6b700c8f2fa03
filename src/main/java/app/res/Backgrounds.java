package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Backgrounds of the game screens under the names the callers use.
 */
public final class Backgrounds {

    private Backgrounds() {
    }

    public static final int background_euromillions = R.drawable.background_euromillions;

    public static final int background_generic = R.drawable.background_generic;
}
