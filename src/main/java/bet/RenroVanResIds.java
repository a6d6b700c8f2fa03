/*
 * Holds, for each of seven games, a pair of string resource ids: a title and a subtitle shown on
 * the bet confirmation. Callers pick the pair by game through these constant names.
 */
package bet;

/**
 * Title and subtitle of each game on the bet confirmation, under the names the callers use.
 */
public final class RenroVanResIds {

    /**
     * The private constructor stops code outside the class from creating instances; only the
     * static ids are read.
     */
    private RenroVanResIds() {
    }

    /**
     * Each title reuses the plain game-name string, while each subtitle has its own resource
     * prefixed renrovan_subtitle_.
     */
    public static final int EURODREAMS_TITLE = R.string.eurodreams;
    public static final int EURODREAMS_SUBTITLE = R.string.renrovan_subtitle_eurodreams;
    public static final int GRAND_LOTO_TITLE = R.string.grandLoto;
    public static final int GRAND_LOTO_SUBTITLE = R.string.renrovan_subtitle_grand_loto;
    public static final int LOTO_TITLE = R.string.loto;
    public static final int LOTO_SUBTITLE = R.string.renrovan_subtitle_loto;
    public static final int SUPER_LOTO_TITLE = R.string.superLoto;
    public static final int SUPER_LOTO_SUBTITLE = R.string.renrovan_subtitle_super_loto;
    public static final int KENO_TITLE = R.string.keno;
    public static final int KENO_SUBTITLE = R.string.renrovan_subtitle_keno;
    public static final int EUROMILLIONS_TITLE = R.string.euromillions;
    public static final int EUROMILLIONS_SUBTITLE = R.string.renrovan_subtitle_euromillions;
    public static final int CRESCENDO_TITLE = R.string.crescendo;
    public static final int CRESCENDO_SUBTITLE = R.string.renrovan_subtitle_crescendo;
}
