/*
 * Builds a launch intent for the notification center activity and wraps it as a module activity
 * component.
 */
package notification.intent

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object NotificationCenterIntent {

    fun createActivity(context: Context): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
        // The activity class is named only by string within this context's package, so a wrong
        // name shows up only when the intent is started.
        intent.setClassName(context, "fr.taltanix.notificationcenter.ui.NotificationCenterActivity")
        return ModuleComponent.ModuleIntent.Activity(intent, "myspace")
    }
}
