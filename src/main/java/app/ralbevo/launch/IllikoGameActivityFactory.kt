/*
 * Builds a module intent that starts another game activity with the URL as an extra.
 */
package app.ralbevo.launch

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds launch intents for the Illiko game screen inside the "ralbevo" module.
 */
object IllikoGameActivityFactory {

    fun createActivity(context: Context, url: String): ModuleComponent.ModuleIntent.Activity {
        // The extra key must match what the target activity reads, since it is only a string here.
        val intent = Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.ralbevo.view.IllikoGameActivity")
            .putExtra(
                "fr.taltanix.apps.maitre.ui.activities:URL",
                url,
            )
        return ModuleComponent.ModuleIntent.Activity(intent, "ralbevo")
    }
}
