/*
 * Sealed parent holding the header, balls, description texts and optional simulation parameters
 * that each draw-result detail subclass must supply.
 */
package app.drawresult.model

import bet.ui.model.BallsUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

sealed class DrawResultDetailsBase(
    open val header: DrawResultHeader,
    open val balls: BallsUIModel,
    open val cristalNumberDescription: String,
    open val mentions: String,
    open val simulationCreationParameters: SimulationCreationParameters?
)
