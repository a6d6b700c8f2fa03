/*
 * Opens the receipts list screen by class name with no extras and wraps it as a module activity
 * tagged "ticket".
 */
package app.ticket.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object ReceiptsListNavigator {
    fun buildActivity(context: Context): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.receipts.list.ReceiptsListActivity")
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
