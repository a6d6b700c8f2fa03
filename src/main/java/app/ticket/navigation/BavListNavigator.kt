/*
 * Opens the list screen by class name with no extras and wraps it as a module activity tagged
 * "ticket".
 */
package app.ticket.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object BavListNavigator {
    fun buildActivity(context: Context): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.apps.maitre.ticket.bav.view.BAVListActivity")
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
