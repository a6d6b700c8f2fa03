package statistics.home

import analytics2.PageInfo

/**
 * Represents events that can occur on the Statistics Home.
 */
enum class StatisticsHomeEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

    /**
     * Event sent when the statistics home is displayed.
     */
    STATISTICS_HOME_VIEW(
        page = "statistiques",
        chapter = "accueil",
    ),

    /**
     * Event sent when the user opens a statistics game.
     */
    STATISTICS_HOME_OPEN_DETAIL(
        page = "statistiques",
        chapter = "accueil",
        subChapter = "{g}",
    ),

    /**
     * Event sent when the user chooses to create an account.
     */
    STATISTICS_HOME_OPEN_REGISTRATION(
        page = "statistiques",
        chapter = "accueil",
        subChapter = "creation_compte",
    ),

    /**
     * Event sent when the user chooses to log in.
     */
    STATISTICS_HOME_OPEN_LOGIN(
        page = "statistiques",
        chapter = "accueil",
        subChapter = "connexion",
    )
}
