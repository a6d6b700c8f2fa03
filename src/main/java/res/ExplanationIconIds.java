/*
 * Groups drawable ids of per-game illustrations: subscription periods, multichance packs, parts
 * and selections, multiple play, plus a map icon, two loading placeholders and two backgrounds.
 * The multichance and multiple groups each cover Euromillions, Loto, LotoNoel and SuperLoto, while
 * Keno appears only among the subscription periods. Field names drop the underscores of the
 * resource names, so abo_period_keno becomes aboPeriodKeno.
 */
package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class ExplanationIconIds {

    private ExplanationIconIds() {
    }

    public static final int aboPeriodEuromillions = R.drawable.abo_period_euromillions;

    /**
     * The field name differs from the resource name ic_pdv_map, so a search for either name finds
     * only one of the two.
     */
    public static final int locationIcon = R.drawable.ic_pdv_map;

    public static final int aboPeriodKeno = R.drawable.abo_period_keno;

    public static final int aboPeriodLoto = R.drawable.abo_period_loto;

    /**
     * Each multichance kind holds four fields, one per game; a kind that gains a game needs its
     * own field here.
     */
    public static final int multichancesPacksEuromillions = R.drawable.multichances_packs_euromillions;

    public static final int multichancesPacksLoto = R.drawable.multichances_packs_loto;

    public static final int multichancesPacksLotoNoel = R.drawable.multichances_packs_loto_noel;

    public static final int multichancesPacksSuperLoto = R.drawable.multichances_packs_super_loto;

    public static final int multichancesPartsEuromillions = R.drawable.multichances_parts_euromillions;

    public static final int multichancesPartsLoto = R.drawable.multichances_parts_loto;

    public static final int multichancesPartsLotoNoel = R.drawable.multichances_parts_loto_noel;

    public static final int multichancesPartsSuperLoto = R.drawable.multichances_parts_super_loto;

    public static final int multichancesSelectionEuromillions = R.drawable.multichances_selection_euromillions;

    public static final int multichancesSelectionLoto = R.drawable.multichances_selection_loto;

    public static final int multichancesSelectionLotoNoel = R.drawable.multichances_selection_loto_noel;

    public static final int multichancesSelectionSuperLoto = R.drawable.multichances_selection_super_loto;

    public static final int multipleEuromillions = R.drawable.multiple_euromillions;

    public static final int multipleLoto = R.drawable.multiple_loto;

    public static final int multipleLotoNoel = R.drawable.multiple_loto_noel;

    public static final int multipleSuperLoto = R.drawable.multiple_super_loto;

    /**
     * These two placeholders point at separate drawables, so changing one leaves the other as it
     * is.
     */
    public static final int loadingPlaceholder = R.drawable.loading_placeholder;

    public static final int loadingRowPlaceholder = R.drawable.loading_row_placeholder;

    /** Background of the play-game card. */
    public static final int playGameBackground = R.drawable.play_game_background;

    /** Background of the home header while the content scrolls under it. */
    public static final int headerBackground = R.drawable.home_header_background;
}
