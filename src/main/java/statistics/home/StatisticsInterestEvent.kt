package statistics.home

import analytics2.PageInfo

/**
 * Represents events that can occur on the statistics interest screen.
 */
enum class StatisticsInterestEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {

    /**
     * Event sent when the statistics interest screen is displayed.
     */
    STATISTICS_INTEREST_VIEW(page = "poc_statistiques"),

    /**
     * Event sent when the statistics interest view is clicked.
     */
    STATISTICS_INTEREST_VIEW_CLICKED(
        page = "poc_statistiques",
        chapter = "inscription_confirmee",
    ),

    /**
     * Event sent when the notify button is clicked.
     */
    STATISTICS_INTEREST_NOTIFY_CLICKED(
        page = "poc_statistiques",
        chapter = "inscription",
    )
}
