/*
 * Defines the analytics page descriptions for draw-result screens, each giving the page and
 * chapter and, for some, a subChapter.
 */
package drawresult

import analytics2.PageInfo

enum class DrawResultScreen(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * With no subChapter given it stays null; no entry sets subSubChapter, so it is always null.
     */
    DRAW_RESULT_VIEW(
        page = "mes_recus_scannes",
        chapter = "detail_info_jeu_{g}"
    ),
    /**
     * Only this entry adds a second brace token, {s}, in its subChapter; the strings hold the
     * tokens as literal text.
     */
    DRAW_RESULT_DRAW_SELECTOR(
        page = "mes_recus_scannes",
        chapter = "detail_info_jeu_{g}",
        subChapter = "resultats_{s}"
    ),
    DRAW_RESULT_RANKS(
        page = "mes_recus_scannes",
        chapter = "detail_info_jeu_{g}",
        subChapter = "resultats"
    ),
    DRAW_RESULT_TIMELINE(
        page = "mes_recus_scannes",
        chapter = "detail_info_jeu_{g}",
        subChapter = "timeline"
    ),
}
