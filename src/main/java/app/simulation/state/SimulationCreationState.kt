/*
 * A closed set of simulation-creation outcomes, so a `when` over them can cover every case without
 * an else branch.
 */
package app.simulation.state

import app.banner.ErrorUIModel
import simulation.SimulationCreationUIModel

sealed class SimulationCreationState {

    /**
     * Holds no data, so one singleton stands for every loading state.
     */
    data object Loading : SimulationCreationState()
    data class SimulationCreationSuccess(val simulationCreationUIModel: SimulationCreationUIModel) : SimulationCreationState()
    data class SimulationCreationError(val simulationCreationErrorUIModel: ErrorUIModel) : SimulationCreationState()
}
