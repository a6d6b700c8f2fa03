/*
 * Analytics page descriptors for the favorite-simulation detail screen, each implementing PageInfo
 * with fixed strings. All four entries share page "jeux_tirage", chapter "{g}" and subChapter
 * "simulateur_details_favoris", and differ only in subSubChapter, which the screen-view entry
 * leaves unset. The "{g}" and "{s}" tokens stay literal in these strings, and nothing here
 * replaces them.
 */
package favorite.ui

import analytics2.PageInfo

/**
 * The three levels after page default to null, so an entry states only the levels it uses.
 */
enum class FavoriteSimulationEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

    // Ecran de détail de la simulation Favoris
    SIMULATION_FAVORIS_DETAIL_VIEW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details_favoris",
    ),

    // Afficher les résultats d'une simulation favori
    SIMULATION_FAVORIS_DETAIL_DISPLAY_RESULT(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details_favoris",
        subSubChapter = "resultats",
    ),

    // Changer l'affichage des résultats
    SIMULATION_FAVORIS_DETAIL_RESULT_OPTION_TAB(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details_favoris",
        subSubChapter = "resultats_{s}",
    ),

    // Création de compte
    SIMULATION_FAVORIS_DETAIL_SIGN_UP(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details_favoris",
        subSubChapter = "creation_compte",
    ),


}
