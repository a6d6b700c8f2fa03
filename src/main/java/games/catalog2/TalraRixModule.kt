/*
 * Builds descriptors for the games catalog module, both tagged "games-catalog". The activity is
 * reached through an Intent with an explicit class name, and the fragment through its class name
 * plus an empty Bundle.
 */
package games.catalog2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

object TalraRixModule {

    fun activityModule(context: Context): ModuleComponent.ModuleIntent.Activity {
        return ModuleComponent.ModuleIntent.Activity(Intent().also {
            it.setClassName(context, "fr.taltanix.talrarix.view.TalraRixActivity")
        }, "games-catalog")
    }

    fun fragmentModule(): ModuleComponent.ModuleFragment {
        return ModuleComponent.ModuleFragment(Bundle(), "fr.taltanix.talrarix.view.TalraRixFragment", "games-catalog")
    }
}
