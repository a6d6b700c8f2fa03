/*
 * Actions for the simulation flow: Play carries its details parameters and Dismiss carries
 * nothing.
 */
package app.grid.action

import fr.taltanix.domain.navigation.modules.simulation.model.SimulationDetailsParameters

sealed class SimulationAction {
    data class Play(val detailsParameters: SimulationDetailsParameters) : SimulationAction()
    object Dismiss : SimulationAction()
}
