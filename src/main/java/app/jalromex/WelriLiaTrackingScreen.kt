/*
 * Describes the analytics pages of this feature, each carrying fixed page, chapter and sub-chapter
 * values.
 */
package app.jalromex

import analytics2.PageInfo

enum class WelriLiaTrackingScreen(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {

    DRAW_BREAK_CREATION_SCREEN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cloture_prise_de_jeu"
    ),

    /**
     * The entries share page, chapter and subChapter. They differ only in subSubChapter: creation
     * has none, and the two click entries each set their own value.
     */
    DRAW_BREAK_CLICK_PLAY_NOW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cloture_prise_de_jeu",
        subSubChapter = "jouer"
    ),
    DRAW_BREAK_CAROUSEL_ITEM_CLICK(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cloture_prise_de_jeu",
        subSubChapter = "{s}"
    )
}
