/*
 * Reports the push-notification opt-in screen to analytics, with one fixed PushOptInEvent per
 * call. The screen view goes through trackScreen, and the enable, accept, refuse and later touches
 * go through trackAudience.
 */
package app.tracking6

import analytics2.AnalyticsFacade
import app.onboarding.push.PushOptInEvent

class NotificationTracker(private val trackingManager: AnalyticsFacade) {

    fun screenView() = trackingManager.trackScreen(PushOptInEvent.NOTIFICATION_SCREEN_VIEW)

    fun enableTouch() = trackingManager.trackAudience(PushOptInEvent.NOTIFICATION_ENABLE_TOUCH)

    fun acceptTouch() = trackingManager.trackAudience(PushOptInEvent.NOTIFICATION_ACCEPT_TOUCH)

    fun refuseTouch() = trackingManager.trackAudience(PushOptInEvent.NOTIFICATION_REFUSE_TOUCH)

    fun laterTouch() = trackingManager.trackAudience(PushOptInEvent.NOTIFICATION_LATER_TOUCH)
}
