package ui.resources;

/**
 * Lottie animation ids of the app's resources under the names the callers use.
 */
public final class GameTypeIcons {

    private GameTypeIcons() {
    }

    public static final int eurodreams = R.raw.eurodreams;

    public static final int euromillions = R.raw.euromillions;

    public static final int keno = R.raw.keno;

    public static final int loto = R.raw.loto;

    public static final int lotoNoel = R.raw.loto_noel;

    public static final int superLoto = R.raw.super_loto;
}
