/*
 * The activity is named by a string, so the class name must match exactly or starting the intent
 * throws. The parameters travel under the "SIMULATION_DETAILS" key, which the receiver must read
 * back.
 */
package app.simulation.nav

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationDetailsParameters

/**
 * Responsible for building an intent to navigate to [SimulationDetailActivity].
 */
object SimulationDetailsIntent {

    @JvmStatic
    fun createIntent(
        context: Context,
        parameters: SimulationDetailsParameters
    ) = Intent()
        .setClassName(context, "fr.taltanix.simulation.detail.ui.SimulationDetailActivity")
        .putExtra(
            "SIMULATION_DETAILS",
            parameters
        )
}
