/*
 * Opens the scan screen with no extras as a module activity tagged "ticket".
 */
package app.ticket.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object BraleVoNavigator {
    fun buildActivity(context: Context): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.receipts.scan.view.BraleVoActivity")
        // If an instance of the activity already exists in the task, it is brought to the front
        // instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
