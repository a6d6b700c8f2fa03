/*
 * Opens the pack recap screen for one pack id and wraps it as a module activity tagged "bet".
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object RecapPackNavigator {
    @JvmStatic
    fun buildActivity(context: Context, packId: String): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.bet.pack.recap.ui.RecapPackActivity")
        // This key differs from the "BET_PACK_ID" key used by RecapPackCalroRixNavigator, so the
        // two screens read the pack id from different extras.
        intent.putExtra("fr.taltanix.bet.pack.recap.ui.PACK_ID", packId)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
