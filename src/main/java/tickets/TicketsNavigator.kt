package tickets

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Opens the home screen of the ticket module, the flash code home.
 */
object TicketsNavigator {
    fun newIntent(context: Context): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.ralsavia.home.view.RalsaViaHomeActivity")
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
