package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Theme overlays of the game screens under the names the callers use.
 */
public final class GameTypeResources {

    private GameTypeResources() {
    }

    public static final int loto = R.style.GameTheme_Loto;

    public static final int lotoNoel = R.style.GameTheme_LotoNoel;

    public static final int superLoto = R.style.GameTheme_SuperLoto;

    public static final int euromillions = R.style.GameTheme_Euromillions;

    public static final int keno = R.style.GameTheme_Keno;

    public static final int amigo = R.style.GameTheme_Amigo;

    public static final int eurodreams = R.style.GameTheme_Eurodreams;

    /** Overlay of the games without their own theme. */
    public static final int defaultGame = R.style.GameTheme;
}
