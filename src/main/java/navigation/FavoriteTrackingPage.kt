/*
 * Enumerates fixed tracking page descriptors implementing PageInfo, each holding a page name and
 * up to three nested chapter levels that default to null when omitted. Entries fall into two
 * groups under different page values, the second placing its braced token at chapter level instead
 * of subChapter. Braced tokens such as {g}, {index} and {s} are stored literally; nothing in this
 * enum substitutes them.
 */
package navigation

import analytics2.PageInfo

enum class FavoriteTrackingPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

    /**
     * Only page and chapter are set here, so both deeper levels are null.
     */
    FAVORITE_HOME_VIEW(
        page = "mes_favoris",
        chapter = "accueil",
    ),
    FAVORITE_HOME_GAME_GRID_LIST(
        page = "mes_favoris",
        chapter = "accueil",
        subChapter = "mes_grilles",
        subSubChapter = "{g}"
    ),
    FAVORITE_LIST_VIEW(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}"
    ),
    /**
     * Delete, create and play entries share the list view's three levels and differ only in
     * subSubChapter.
     */
    FAVORITE_LIST_DELETE(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "supprimer_grille"
    ),
    FAVORITE_LIST_CREATE(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "creer"
    ),
    FAVORITE_LIST_PLAY(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "jouer_{index}"
    ),

    FAVORITE_CREATION_VIEW(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "choix_numeros"
    ),
    FAVORITE_CREATION_SELECTION_OPTION(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "choix_numeros_selection_{s}"
    ),
    FAVORITE_CREATION_REGISTER(
        page = "mes_favoris",
        chapter = "mes_grilles",
        subChapter = "{g}",
        subSubChapter = "choix_numeros_enregistrer_grille"
    ),
    /**
     * The view entry of the second group leaves subSubChapter null; its siblings below each add
     * one action level.
     */
    SIMULATION_FAVORITE_CREATION_VIEW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_favoris"
    ),
    SIMULATION_FAVORITE_CREATION_CLEAR_GRID(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_favoris", subSubChapter = "effacer_grille"
    ),
    SIMULATION_FAVORITE_CREATION_SELECTION_OPTION(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_favoris", subSubChapter = "selection_{s}"
    ),
    SIMULATION_FAVORITE_CREATION_SAVE_GRID(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_favoris", subSubChapter = "enregistrer_grille"
    ),
    ;
}
