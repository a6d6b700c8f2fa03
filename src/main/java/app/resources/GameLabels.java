package app.resources;

/**
 * String ids of the app's resources under the names the callers use.
 */
public final class GameLabels {

    private GameLabels() {
    }

    public static final int amigo = R.string.amigo;

    public static final int bingo = R.string.bingo;

    public static final int crescendo = R.string.crescendo;

    public static final int eurodreams = R.string.eurodreams;

    public static final int euromillions = R.string.euromillions;

    public static final int grandLoto = R.string.grandLoto;

    public static final int illiko = R.string.illiko;

    public static final int keno = R.string.keno;

    public static final int keno2025 = R.string.keno2025;

    public static final int loto = R.string.loto;

    public static final int superLoto = R.string.superLoto;
}
