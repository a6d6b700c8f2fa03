package navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * The screens that follow the onboarding carousel, addressed by class name.
 */
object OnBoardingIntents {

    /**
     * After the last page of the carousel: the notification opt-in page.
     */
    fun primaryIntent(context: Context) = ModuleComponent.ModuleIntent.Activity(
        Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.onboarding.notification.view.NotificationOnBoardingActivity"
        ),
        "onboarding"
    )

    /**
     * After a skip: straight to the last onboarding page (create an account, log in or go on).
     */
    fun secondaryIntent(context: Context) = ModuleComponent.ModuleIntent.Activity(
        Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.onboarding.lastpage.view.LastPageOnBoardingActivity"
        ),
        "onboarding"
    )
}
