/*
 * Builds the intent that opens the flash code detail screen by class name, so this module needs no
 * compile-time reference to that activity. It then wraps the intent as a module intent tagged
 * "ticket".
 */
package flashcodedetail

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Opens the detail of one flash code; the extras are the keys RalsaViaDetailActivity reads.
 */
object RalsaViaDetailNavigator {
    fun buildIntent(
        context: Context,
        gameType: RenroVan,
        isConfirmation: Boolean,
        ralsaViaId: String
    ): ModuleComponent.ModuleIntent.Activity {
        // The game type is sent as its enum name string, not as the enum value itself.
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity")
            .putExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:BET_TYPE", gameType.name)
            .putExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:BET_ID", ralsaViaId)
            .putExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:IS_CONFIRMATION", isConfirmation)
        return ModuleComponent.ModuleIntent.Activity(intent, "ticket")
    }
}
