/*
 * Declares a contract with one bind method per activity type, plus a nested factory whose create
 * method returns a binder.
 */
package app.notification.binding

import fr.taltanix.notificationcenter.onboarding.ui.JalroTraOnboardingActivity
import fr.taltanix.notificationcenter.ui.NotificationCenterActivity

interface ActivityBinder {
    fun bindJalroTraOnboarding(activity: JalroTraOnboardingActivity)
    fun bindNotificationCenter(activity: NotificationCenterActivity)

    interface Factory {
        fun create(): ActivityBinder
    }
}
