/*
 * Analytics page descriptors for the receipt detail screen, each exposing page, chapter,
 * subChapter and subSubChapter through PageInfo, all on page mes_recus_scannes.
 */
package receiptdetail

import analytics2.PageInfo

internal enum class ReceiptDetailAnalytics(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * The first ten constants put the literal "{g}" in chapter and the action in subChapter;
     * nothing in this enum replaces "{g}".
     */
    RECEIPT_DETAIL_VIEW("mes_recus_scannes", "{g}", "detail"),
    RECEIPT_DETAIL_ADD_FAVORITE("mes_recus_scannes", "{g}", "ajouter_favoris"),
    RECEIPT_DETAIL_REPLAY("mes_recus_scannes", "{g}", "rejouer"),
    RECEIPT_DETAIL_HELP_MY_MILLION("mes_recus_scannes", "{g}", "en_savoir_plus_my_million"),
    RECEIPT_DETAIL_HELP_EXCEPTIONAL_DRAW("mes_recus_scannes", "{g}", "en_savoir_plus_tirage_exceptionnel"),
    RECEIPT_DETAIL_HELP_CAPPED_GRIDS("mes_recus_scannes", "{g}", "en_savoir_plus_grilles_plafonnees"),
    RECEIPT_DETAIL_HELP_CODES_LOTO("mes_recus_scannes", "{g}", "en_savoir_plus_code_loto"),
    RECEIPT_DETAIL_HELP_CODES_SUPER_LOTO("mes_recus_scannes", "{g}", "en_savoir_plus_code_super_loto"),
    RECEIPT_DETAIL_HELP_CODES_GRAND_LOTO("mes_recus_scannes", "{g}", "en_savoir_plus_code_grand_loto"),
    RECEIPT_DETAIL_RESULTS("mes_recus_scannes", "{g}", "resultats"),
    /**
     * The last four constants pass only two values, so the second becomes chapter and subChapter
     * and subSubChapter stay null.
     */
    RECEIPT_DETAIL_REGULARIZED_VIEW("mes_recus_scannes", "erreur_service_clients"),
    RECEIPT_DETAIL_CANCELLED_VIEW("mes_recus_scannes", "erreur_annule"),
    RECEIPT_DETAIL_ERROR_CALL_LIMIT_REACHED_VIEW("mes_recus_scannes", "limitation_appel_service"),
    RECEIPT_DETAIL_ERROR_GENERIC_VIEW("mes_recus_scannes", "erreur_generique"),
    ;
}
