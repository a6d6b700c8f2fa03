/*
 * Each constant supplies the page and optional chapter levels required by the PageInfo interface;
 * levels left out default to null, and every constant shares the same page value.
 */
package games.catalog

import analytics2.PageInfo

enum class CatalogTrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    GAMES_CATALOG_VIEW("catalogue"),
    GAMES_CATALOG_SEARCH(page = "catalogue", chapter = "rechercher"),
    GAMES_CATALOG_ITEM_CLICK(page = "catalogue", chapter = "{s}_{s}"),
    GAMES_CATALOG_BANNER_CLICK(page = "catalogue", chapter = "{s}", subChapter = "voir_plus"),
    GAMES_CATALOG_BANNER_SUPER_JACKPOT_CLICK(page = "catalogue", chapter = "bandeau_super_jackpot")
    ;
}
