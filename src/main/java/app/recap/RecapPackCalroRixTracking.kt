/*
 * Supplies fixed PageInfo levels as enum entries that all share the same page and chapter. Levels
 * an entry omits default to null.
 */
package app.recap

import analytics2.PageInfo

internal enum class RecapPackCalroRixTracking private constructor(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * Only this entry puts the {s} placeholder in subChapter rather than in subSubChapter.
     */
    CREATION_SCREEN("jeux_tirage", "pack_tirage", "edition_grille_{s}"),
    CLICK_FLASH("jeux_tirage", "pack_tirage", "edition_grille", "{s}::flash"),
    CLICK_DELETE_GRID("jeux_tirage", "pack_tirage", "edition_grille", "{s}::effacer_grille"),
    CLICK_SAVE_GRID("jeux_tirage", "pack_tirage", "edition_grille", "{s}::enregistrer_grille"),
    ;
}
