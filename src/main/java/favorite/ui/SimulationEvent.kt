/*
 * Internal analytics page descriptors for the simulation creation and detail screens. All nine
 * entries share page "jeux_tirage" and chapter "{g}". Four entries use subChapter "simulateur" and
 * five use "simulateur_details". The two view entries leave subSubChapter unset, and the action
 * entries name the action. The "{g}" and "{s}" tokens stay literal here.
 */
package favorite.ui

import analytics2.PageInfo

/**
 * Optional levels default to null. For example, SIMULATION_CREATION_VIEW sets only page, chapter
 * and subChapter, so it reports one level fewer than SIMULATION_CREATION_CLEAR_GRID.
 */
internal enum class SimulationEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
): PageInfo {

    // Création d'une simulation
    SIMULATION_CREATION_VIEW(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur",
    ),


    // Effacer une grille
    SIMULATION_CREATION_CLEAR_GRID(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur",
        subSubChapter = "effacer_grille",
    ),

    // Sélectionner une option
    SIMULATION_CREATION_SELECTION_OPTION(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur",
        subSubChapter = "selection_{s}",
    ),

    // Générer une simulation
    SIMULATION_CREATION_SIMULATE(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur",
        subSubChapter = "simulez_vos_gains",
    ),

    // Ecran de détail de la simulation
    SIMULATION_DETAIL_VIEW(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details",
    ),

    // Afficher les résultats
    SIMULATION_DETAIL_DISPLAY_RESULT(
        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details",
        subSubChapter = "resultats",
    ),

    // Ajouter en favoris
    SIMULATION_DETAIL_ADD_FAVORITE(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details",
        subSubChapter = "ajouter_favoris",
    ),

    // Changer l'affichage des résultats
    SIMULATION_DETAIL_UPDATE_DRAW_RESULT(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details",
        subSubChapter = "resultats_{s}",
    ),

    // Création de compte
    SIMULATION_DETAIL_SIGN_UP(

        page = "jeux_tirage",
        chapter = "{g}",
        subChapter = "simulateur_details",
        subSubChapter = "creation_compte",
    ),

}
