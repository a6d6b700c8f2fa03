/*
 * Lists the PageInfo identifiers for the confirmation screen and its clicks, with a separate
 * speedy screen entry. Click entries keep the screen's subChapter and add a subSubChapter.
 */
package app.action

import analytics2.PageInfo

enum class ConfirmTracking(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,

    ) : PageInfo {
    CREATION_SCREEN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation"
    ),
    CREATION_SCREEN_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation_flash_rapide"
    ),
    CLICK_TERMINATED(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation",
        subSubChapter = "continuer"
    ),
    CLICK_MY_HISTORY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation",
        subSubChapter = "mon_historique"
    ),
    /**
     * This entry carries subChapter "confirmation", the same as the standard history click, rather
     * than the speedy screen's subChapter.
     */
    CLICK_MY_HISTORY_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "confirmation",
        subSubChapter = "mon_historique"
    ),
    ;
}
