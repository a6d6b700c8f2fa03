/*
 * Analytics page descriptors for the notifications center, all under page "compte_joueur" and
 * chapter "notification", with unused sub-levels left null.
 */
package app.tracking2

import analytics2.PageInfo

enum class NotificationsCenterPage(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null
) : PageInfo {
    NOTIFICATIONS_CENTER_VIEW(
        page = "compte_joueur",
        chapter = "notification"
    ),
    /**
     * subChapter holds the literal "{s}" rather than a fixed name, as does the validate entry
     * below.
     */
    NOTIFICATIONS_CENTER_CERTIFICATION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "{s}"
    ),
    NOTIFICATIONS_CENTER_PROMOTION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "promotion"
    ),
    NOTIFICATIONS_CENTER_CERTIFICATION_VALIDATE(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "{s}",
        subSubChapter = "valider"
    ),
    /**
     * A separate subChapter, not a subSubChapter under "promotion", unlike the certification
     * validate entry.
     */
    NOTIFICATIONS_CENTER_PROMOTION_SELECTION(
        page = "compte_joueur",
        chapter = "notification",
        subChapter = "promotion_selection"
    );
}
