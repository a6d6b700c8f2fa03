/*
 * Builds an explicit intent for the pack list activity, wrapped as a module activity intent tagged
 * "bet".
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the DraroLixActivity.
 */
object DraroLixIntents {
    @JvmStatic
    fun createIntent(context: Context): ModuleComponent.ModuleIntent.Activity {
        // No extras are set, so the activity starts without any arguments.
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.pack.list.ui.DraroLixActivity"
        )
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
