/*
 * Sends one audience hit per notification-bell screen by passing the matching NotificationBellPage
 * constant to AnalyticsFacade.trackAudience. Each method returns whatever trackAudience returns.
 */
package notificationbell

import analytics2.AnalyticsFacade

class NotificationBellTracker(
	private val trackingManager: AnalyticsFacade,
) {
	fun trackHome() = trackingManager.trackAudience(NotificationBellPage.NOTIFICATIONS_BELL_HOME)

	fun trackHistory() = trackingManager.trackAudience(NotificationBellPage.NOTIFICATIONS_BELL_HISTORY)

	fun trackResults() = trackingManager.trackAudience(NotificationBellPage.NOTIFICATIONS_BELL_RESULTS)

	fun trackCatalogue() = trackingManager.trackAudience(NotificationBellPage.NOTIFICATIONS_BELL_CATALOGUE)

	fun trackMySpace() = trackingManager.trackAudience(NotificationBellPage.NOTIFICATIONS_BELL_MY_SPACE)
}
