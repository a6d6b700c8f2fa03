package game

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Opens the flash code list of one game. The game is passed by its upper-case bet type name,
 * the extra read back with RenroVan.valueOf by the list screen.
 */
object GameNavigator {
    fun createIntent(
        context: Context,
        shouldDisplaySnackbar: Boolean,
        gameType: String?
    ): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.ralsavia.list.view.RalsaViaListActivity")
            .putExtra("gameType", gameType)
            .putExtra("should_display_snackbar", shouldDisplaySnackbar)
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
