/*
 * Defines the PageInfo identifiers for the cross-sell screen and its clicks, most in a standard
 * form and a speedy form that differ only in subChapter. Screen entries stop at subChapter, while
 * click entries add a subSubChapter naming the control.
 */
package app.action

import analytics2.PageInfo

enum class CrossSellTracking(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    CREATION_SCREEN(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell"
    ),
    CREATION_SCREEN_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell_flash_rapide"
    ),
    CLICK_CLOSE(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell",
        subSubChapter = "quitter"
    ),
    CLICK_CLOSE_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell_flash_rapide",
        subSubChapter = "quitter"
    ),
    /**
     * The item clicks use the literal subSubChapter "{s}", so every item shares one placeholder
     * value here instead of having a per-item string.
     */
    CLICK_ITEM(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell",
        subSubChapter = "{s}"
    ),
    CLICK_ITEM_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell_flash_rapide",
        subSubChapter = "{s}"
    ),
    CLICK_MY_HISTORY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell",
        subSubChapter = "mon_historique"
    ),
    CLICK_MY_HISTORY_SPEEDY(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell_flash_rapide",
        subSubChapter = "mon_historique"
    ),
    /**
     * This entry has no speedy counterpart, so it always reports the standard cross_sell
     * subChapter.
     */
    CLICK_MANAGE_ABO_PLUS(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "cross_sell",
        subSubChapter = "gerer_abo"
    ),
    ;
}
