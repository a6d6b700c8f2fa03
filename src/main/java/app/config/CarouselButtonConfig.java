/*
 * Gives each carousel game family its tag background drawable as a static int field. The class
 * only holds these ids and cannot be instantiated, so callers read the fields directly from the
 * class.
 */
package app.config;

import fr.taltanix.apps.fdj.R;

/**
 * Tag backgrounds of the carousel tiles, one per game family, under the names the callers use.
 */
public final class CarouselButtonConfig {

    /**
     * Private and empty, so no instance can be created; the class only carries static ids.
     */
    private CarouselButtonConfig() {
    }

    /**
     * Each field holds the R.drawable id itself, so it points at the same resource as naming R
     * directly.
     */
    public static final int tagBingo = R.drawable.carousel_tag_bingo;

    public static final int tagRtg = R.drawable.carousel_tag_rtg;

    public static final int tagIllikoGrattage = R.drawable.carousel_tag_illiko_grattage;

    public static final int tagIllikoExcluWeb = R.drawable.carousel_tag_illiko_exclu_web;

    public static final int tagAmigo = R.drawable.carousel_tag_amigo;

    public static final int tagLoto = R.drawable.carousel_tag_loto;

    public static final int tagLotoNoel = R.drawable.carousel_tag_loto_noel;

    public static final int tagSuperLoto = R.drawable.carousel_tag_super_loto;

    public static final int tagKeno = R.drawable.carousel_tag_keno;

    public static final int tagEuromillions = R.drawable.carousel_tag_euromillions;

    public static final int tagEurodreams = R.drawable.carousel_tag_eurodreams;
}
