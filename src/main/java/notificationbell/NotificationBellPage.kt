/*
 * Lists the notification-bell screens as PageInfo values for audience tracking, each with its own
 * page name and the shared sub-chapter "notification".
 */
package notificationbell

import analytics2.PageInfo

/**
 * Chapter and subSubChapter are left null for every constant.
 */
enum class NotificationBellPage(
	override val page: String,
	override val chapter: String? = null,
	override val subChapter: String? = null,
	override val subSubChapter: String? = null,
) : PageInfo {
	NOTIFICATIONS_BELL_HOME(
		page = "home",
		subChapter = "notification"
	),
	NOTIFICATIONS_BELL_HISTORY(
		page = "historique",
		subChapter = "notification"
	),
	NOTIFICATIONS_BELL_RESULTS(
		page = "resultats",
		subChapter = "notification"
	),
	NOTIFICATIONS_BELL_CATALOGUE(
		page = "catalogue",
		subChapter = "notification"
	),
	NOTIFICATIONS_BELL_MY_SPACE(
		page = "mon_espace",
		subChapter = "notification"
	)
	;
}
