/*
 * Lists tracking page descriptors that implement PageInfo. Every entry shares the jeux_tirage page
 * and a literal {g} chapter placeholder.
 */
package app.bet.ui2

import analytics2.PageInfo

enum class BetTrackingPage(
    override val page: String,
    override val chapter: String,
    override val subChapter: String?,
    override val subSubChapter: String?
) : PageInfo {

    /**
     * This is the only entry with a null subChapter, so choix_numeros is moved down into
     * subSubChapter.
     */
    BET_CREATION_PREPARATION_SCREEN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = null,
        subSubChapter = "choix_numeros"
    ),
    BET_CLICK_FLASH(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "choix_numeros",
        subSubChapter = "flash"
    ),
    /**
     * The {s} placeholder stays literal in the enum value, as it does for the draws-number entry
     * below.
     */
    BET_SELECTION_UNIT_BET(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "choix_numeros",
        subSubChapter = "modification_mise_{s}"
    ),
    BET_SELECTION_DRAWS_NUMBER(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "choix_numeros",
        subSubChapter = "modification_abo_{s}"
    ),
    BET_CLEAR_GRID(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "choix_numeros",
        subSubChapter = "effacer_grille"
    );
}
