/*
 * Analytics page descriptors: each constant gives PageInfo a page, chapter and optional deeper
 * levels, and unset levels stay null.
 */
package ralsavia

import analytics2.PageInfo

enum class RalsaViaPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    /**
     * Braced tokens such as {g} and {s} are literal text here; nothing in this enum replaces them.
     */
    FLASH_CODE_DETAIL_VIEW("mes_flash_codes", "{g}", "detail"),
    FLASH_CODE_DETAIL_VIEW_CONFIRMATION("jeux_tirage", "{g}", "ebulletin", "confirmation"),
    FLASH_CODE_DETAIL_RECEIPT_SCAN("mes_flash_codes", "{g}", "detail", "scan"),
    FLASH_CODE_DETAIL_SALES_POINT("mes_flash_codes", "{g}", "detail", "points_de_vente"),
    FLASH_CODE_DETAIL_HELP("mes_flash_codes", "{g}", "detail", "en_savoir_plus_{s}"),
    FLASH_CODE_DETAIL_FAVORITE("mes_flash_codes", "{g}", "detail", "ajouter_favoris"),
    FLASH_CODE_DETAIL_DELETE("mes_flash_codes", "{g}", "detail", "supprimer"),

    /**
     * The list entries stop at two or three levels, so subSubChapter keeps its null default.
     */
    FLASH_CODE_LIST_VIEW("mes_flash_codes", "{g}"),
    FLASH_CODE_LIST_ADD("mes_flash_codes", "{g}", "ajouter"),
    ;
}
