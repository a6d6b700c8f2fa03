/*
 * Lists the tracked draw-results screens and clicks, each given as a page name with up to three
 * chapter levels exposed through PageInfo.
 */
package drawresults.tracking

import analytics2.PageInfo

/**
 * Chapter levels default to null, so DRAW_RESULTS_VIEW sets only page and chapter. Brace tokens
 * such as {g} and {s} are stored unchanged by this enum.
 */
enum class DrawResultsTracking(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    HISTORY("jeux_tirage", "{g}", "tous_les_resultats"),
    DRAW_RESULTS_VIEW("jeux_tirage", "resultats"),
    DRAW_RESULTS_DETAILS_VIEW("jeux_tirage", "{g}", "resultats"),
    DRAW_RESULTS_SWIPE("jeux_tirage", "{g}", "resultats", "swipe{s}"),
    DRAW_RESULTS_DETAILS_SIMULATE_FAVORITE("jeux_tirage", "{g}", "resultats", "simulez_favoris"),
    DRAW_RESULTS_DETAILS_SIMULATE("jeux_tirage", "{g}", "resultats", "simulez_vos_gains"),
    DRAW_RESULTS_DETAILS_SEE_DRAW("jeux_tirage", "{g}", "resultats", "voir_tirage"),
    /**
     * Resolves to page jeux_tirage, chapter resultats, subChapter {s}_{s}, and no subSubChapter.
     */
    DRAW_RESULTS_ITEM_CLICK("jeux_tirage", "resultats", "{s}_{s}"),
    DRAW_RESULTS_BANNER_CLICK("jeux_tirage", "resultats", "{s}_voir_plus"),
    DRAW_RESULTS_BANNER_SUPER_JACKPOT_CLICK("jeux_tirage", "resultats", "bandeau_super_jackpot"),
    DRAW_RESULTS_BANNER_QUICK_FLASH_CLICK("jeux_tirage", "resultats", "app_bandeau_flash_{g}");
}
