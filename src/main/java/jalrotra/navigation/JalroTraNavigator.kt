package jalrotra.navigation

import fr.taltanix.account.jalrotra.activation.ui.JalroTraActivationActivity
import fr.taltanix.account.jalrotra.activity.JalroTraActivity

/**
 * Navigation for jalrotra screens; each method takes the activity it acts on.
 */
interface JalroTraNavigator {
    fun openActivation(activity: JalroTraActivationActivity)
    fun openActivity(activity: JalroTraActivity)

    interface Factory {
        fun create(): JalroTraNavigator
    }
}
