package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Styles that each game applies over the theme, under the names the callers use.
 */
public final class Styles {

    private Styles() {
    }

    public static final int GameConfig_Keno = R.style.GameConfig_Keno;

    public static final int GameConfig_Euromillions = R.style.GameConfig_Euromillions;

    public static final int GameConfig_Eurodreams = R.style.GameConfig_Eurodreams;

    public static final int GameConfig_Loto = R.style.GameConfig_Loto;

    public static final int GameConfig_GrandLoto = R.style.GameConfig_GrandLoto;

    public static final int GameConfig_SuperLoto = R.style.GameConfig_SuperLoto;

    public static final int GameConfig_Amigo = R.style.GameConfig_Amigo;
}
