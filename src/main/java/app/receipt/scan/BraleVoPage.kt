/*
 * Defines analytics page descriptors for the receipt scanner as PageInfo values, each carrying a
 * page name and optional chapter levels. Every entry uses page scanner_recu and leaves
 * subSubChapter null, and the groups of entries follow the order of BraleVoOutcome's constants.
 * Each group has a _VIEW entry with no subChapter and a _BAV entry with subChapter
 * mes_coupons_detail, and some groups add a third entry between them.
 */
package app.receipt.scan

import analytics2.PageInfo

@Suppress("EnumEntryName", "LocalVariableName", "unused")
enum class BraleVoPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

    /**
     * Chapters in the first five groups contain a literal {g} token; nothing in this enum
     * substitutes it, so chapter returns the text with the token as written.
     */
    RECEIPT_SCAN_DRAW_INCOMING_VIEW(page = "scanner_recu", chapter = "resultats_a_venir_{g}"),
    RECEIPT_SCAN_DRAW_INCOMING(page = "scanner_recu", chapter = "resultats_a_venir_{g}", subChapter = "detail"),
    RECEIPT_SCAN_DRAW_INCOMING_BAV(page = "scanner_recu", chapter = "resultats_a_venir_{g}", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_PROFIT_INCOMING_VIEW(page = "scanner_recu", chapter = "gains_calcul_{g}"),
    RECEIPT_SCAN_PROFIT_INCOMING(page = "scanner_recu", chapter = "gains_calcul_{g}", subChapter = "detail"),
    RECEIPT_SCAN_PROFIT_INCOMING_BAV(page = "scanner_recu", chapter = "gains_calcul_{g}", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_PROFIT_VIEW(page = "scanner_recu", chapter = "gains_{g}"),
    RECEIPT_SCAN_PROFIT(page = "scanner_recu", chapter = "gains_{g}", subChapter = "detail"),
    RECEIPT_SCAN_PROFIT_BAV(page = "scanner_recu", chapter = "gains_{g}", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_LOOSE_VIEW(page = "scanner_recu", chapter = "perte_{g}"),
    RECEIPT_SCAN_LOOSE(page = "scanner_recu", chapter = "perte_{g}", subChapter = "detail"),
    RECEIPT_SCAN_LOOSE_BAV(page = "scanner_recu", chapter = "perte_{g}", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_PROFIT_PAID_VIEW(page = "scanner_recu", chapter = "gains_payes_{g}"),
    RECEIPT_SCAN_PROFIT_PAID(page = "scanner_recu", chapter = "gains_payes_{g}", subChapter = "detail"),
    RECEIPT_SCAN_PROFIT_PAID_BAV(page = "scanner_recu", chapter = "gains_payes_{g}", subChapter = "mes_coupons_detail"),

    /**
     * From here on chapters are fixed strings without the {g} token; this group's middle entry
     * uses subChapter contact instead of detail.
     */
    RECEIPT_SCAN_REGULARIZED_VIEW(page = "scanner_recu", chapter = "erreur_service_clients"),
    RECEIPT_SCAN_REGULARIZED(page = "scanner_recu", chapter = "erreur_service_clients", subChapter = "contact"),
    RECEIPT_SCAN_REGULARIZED_BAV(page = "scanner_recu", chapter = "erreur_service_clients", subChapter = "mes_coupons_detail"),

    /**
     * The cancelled, expired and three error groups have only the _VIEW and _BAV entries, with no
     * detail variant.
     */
    RECEIPT_SCAN_CANCELLED_VIEW(page = "scanner_recu", chapter = "erreur_recu_annule"),
    RECEIPT_SCAN_CANCELLED_BAV(page = "scanner_recu", chapter = "erreur_recu_annule", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_EXPIRED_VIEW(page = "scanner_recu", chapter = "erreur_recu_expire"),
    RECEIPT_SCAN_EXPIRED_BAV(page = "scanner_recu", chapter = "erreur_recu_expire", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_ERROR_INCOMPATIBLE_GAME_VIEW(page = "scanner_recu", chapter = "erreur_lecture_jeu"),
    RECEIPT_SCAN_ERROR_INCOMPATIBLE_GAME_BAV(page = "scanner_recu", chapter = "erreur_lecture_jeu", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_ERROR_CALL_LIMIT_REACHED_VIEW(page = "scanner_recu", chapter = "limitation_appel_service"),
    RECEIPT_SCAN_ERROR_CALL_LIMIT_REACHED_BAV(page = "scanner_recu", chapter = "limitation_appel_service", subChapter = "mes_coupons_detail"),

    RECEIPT_SCAN_ERROR_GENERIC_VIEW(page = "scanner_recu", chapter = "erreur_generique"),
    RECEIPT_SCAN_ERROR_GENERIC_BAV(page = "scanner_recu", chapter = "erreur_generique", subChapter = "mes_coupons_detail"),
    /**
     * This semicolon ends the entry list; the enum declares no members of its own after it.
     */
    ;
}
