package app.bav.detail

import analytics2.PageInfo

/**
 * Each entry supplies the PageInfo levels; all share page "mes_coupons", and levels left unset
 * stay null.
 */
enum class BavDetailAnalytics(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {

    /**
     * Chapter "{s}" is stored as this literal text, while the error entries use the fixed chapter
     * "erreur".
     */
    BAV_DETAIL_VIEW(
        page = "mes_coupons",
        chapter = "{s}",
    ),

    BAV_DETAIL_ERROR_VIEW(
        page = "mes_coupons",
        chapter = "erreur",
    ),

    BAV_DETAIL_ERROR_RETRY(
        page = "mes_coupons",
        chapter = "erreur",
        subChapter = "reessayer",
    ),

    BAV_DETAIL_LEGAL_MENTION(
        page = "mes_coupons",
        chapter = "{s}",
        subChapter = "informations",
    ),

    BAV_DETAIL_SALES_POINT(
        page = "mes_coupons",
        chapter = "{s}",
        subChapter = "point_de_vente",
    ),

    BAV_DETAIL_HELP_LAYER(
        page = "mes_coupons",
        chapter = "{s}",
        subChapter = "en_savoir_plus_coupons",
    ),

    /** The list of the player's BAVs. */
    BAV_LIST_VIEW(
        page = "mes_coupons",
    ),

    /** The help layer opened from the empty BAV list. */
    BAV_LIST_HELP_LAYER(
        page = "mes_coupons",
        chapter = "en_savoir_plus_coupons",
    ),

    /** A BAV card of the list opened; "{s}" takes the BAV state. */
    BAV_LIST_ITEM(
        page = "mes_coupons",
        chapter = "{s}",
        subChapter = "detail",
    );

}
