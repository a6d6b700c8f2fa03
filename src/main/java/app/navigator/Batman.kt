package app.navigator

import android.content.Context
import android.content.Intent

/**
 * Gives the screen that follows the notification onboarding page: the last onboarding page
 * (create an account, log in or go on). Addressed by class name, like the other module intents.
 */
object Batman {

    fun with(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        fun give(): Intent = Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.onboarding.lastpage.view.LastPageOnBoardingActivity"
        )
    }
}
