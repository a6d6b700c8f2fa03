/*
 * Names each home screen analytics event as a PageInfo, with a fixed page and up to three levels
 * of chapter.
 */
package app.home

import analytics2.PageInfo

/**
 * chapter, subChapter and subSubChapter default to null, so an entry that sets none of them, like
 * HOME_VIEW, is tracked by page alone.
 */
enum class HomeEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {

    HOME_VIEW(
        page = "accueil"
    ),

    /**
     * Chapters hold placeholder tokens such as {s} and {g}; this enum leaves them unfilled.
     */
    HOME_ITEM_CLICK(
        page = "accueil",
        chapter = "{s}_{s}"
    ),

    HOME_BANNER_CLICK(
        page = "accueil",
        chapter = "{s}_voir_plus"
    ),

    HOME_BANNER_SUPER_JACKPOT_CLICK(
        page = "accueil",
        chapter = "bandeau_super_jackpot"
    ),

    HOME_BANNER_QUICK_FLASH_CLICK(
        page = "accueil",
        chapter = "app_hp_bandeau_flash_{g}"
    ),

    /**
     * The two user info banner events share page, chapter and subChapter and differ only in
     * subSubChapter.
     */
    HOME_USER_INFO_BANNER_CLICK(
        page = "accueil",
        chapter = "promotion",
        subChapter = "{s}",
        subSubChapter = "informations"
    ),

    HOME_USER_INFO_BANNER_CLOSE(
        page = "accueil",
        chapter = "promotion",
        subChapter = "{s}",
        subSubChapter = "fermer"
    );
}
