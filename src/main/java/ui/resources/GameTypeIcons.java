package ui.resources;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class GameTypeIcons {

    private GameTypeIcons() {
    }

    public static final int eurodreams = R.drawable.eurodreams;

    public static final int euromillions = R.drawable.euromillions;

    public static final int keno = R.drawable.keno;

    public static final int loto = R.drawable.loto;

    public static final int lotoNoel = R.drawable.loto_noel;

    public static final int superLoto = R.drawable.super_loto;
}
