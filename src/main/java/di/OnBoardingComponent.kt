/*
 * Injection entries for the three onboarding activities (main, notification and last page). The
 * component is obtained from an OnBoardingProvider and built through a Factory whose create()
 * takes no arguments.
 */
package di

import fr.taltanix.apps.maitre.onboarding.lastpage.view.LastPageOnBoardingActivity
import fr.taltanix.apps.maitre.onboarding.notification.view.NotificationOnBoardingActivity
import fr.taltanix.apps.maitre.onboarding.view.OnBoardingActivity

interface OnBoardingComponent {

    fun injectOnBoardingActivity(onBoardingActivity: OnBoardingActivity)

    fun injectLastPageOnBoardingActivity(lastPageOnBoardingActivity: LastPageOnBoardingActivity)

    fun injectNotificationOnBoardingActivity(notificationOnBoardingActivity: NotificationOnBoardingActivity)

    interface Factory {
        fun create(): OnBoardingComponent
    }
}
