/*
 * Lists tracking page descriptors that implement PageInfo. Both entries share page, chapter and
 * subChapter, and only the click entry fills subSubChapter. The brace placeholders stay as literal
 * text in this file.
 */
package app.pack.model

import analytics2.PageInfo

enum class ConfirmBetTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {

    CONFIRM_BET_PAGE_VIEW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation_{s}"
    ),
    CONFIRM_BET_SLICE_CLICK(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation_{s}",
        subSubChapter = "{s}" // e.g. jeux_tirage/{g}/confirmation_{s}/{s}
    );
}
