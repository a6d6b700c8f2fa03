/*
 * Analytics page descriptors implementing PageInfo: a page name plus up to three optional chapter
 * levels that default to null.
 */
package app.receipt

import analytics2.PageInfo

enum class AppPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    RECEIPT_LIST_VIEW(
        "mes_recus_scannes",
        "tous_les_jeux",
    ),
    ;
}
