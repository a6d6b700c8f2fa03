/*
 * The activity is named by a string, so the class name must match exactly or starting the intent
 * throws. The parameters travel under the "SIMULATION_CREATION" key, which the receiver must read
 * back.
 */
package app.simulation.nav

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * Responsible for building an intent to navigate to [SimulationCreationActivity].
 */
object SimulationCreationIntent {

    @JvmStatic
    fun createIntent(
        context: Context,
        parameters: SimulationCreationParameters
    ) = Intent()
        .setClassName(context, "fr.taltanix.simulation.creation.ui.SimulationCreationActivity")
        .putExtra(
            "SIMULATION_CREATION",
            parameters
        )
}
