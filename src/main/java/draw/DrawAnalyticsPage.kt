/*
 * Defines the analytics page descriptors for the draw pack screen; both entries share page,
 * chapter and subchapter.
 */
package draw

import analytics2.PageInfo

internal enum class DrawAnalyticsPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    CREATION_SCREEN(page = "jeux_tirage", chapter = "pack_tirage", subChapter = "choix_pack_tirage"),
    /**
     * Differs from CREATION_SCREEN only by a subSubChapter holding the literal "{s}".
     */
    CLICK_PACK(page = "jeux_tirage", chapter = "pack_tirage", subChapter = "choix_pack_tirage", subSubChapter = "{s}")
}
