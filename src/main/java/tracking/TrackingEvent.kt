package tracking

import analytics2.PageInfo

/**
 * Pages of the onboarding flow. The pager entries take the page being shown as an extra label.
 */
enum class TrackingEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    ONBOARDING_PAGER_SCREEN("onboarding"),
    ONBOARDING_PAGER_IGNORE("onboarding", chapter = "ignorer"),
    ONBOARDING_CONVERSION_CONNEXION("onboarding", chapter = "connexion"),
    ONBOARDING_CONVERSION_REGISTER("onboarding", chapter = "inscription"),
}
