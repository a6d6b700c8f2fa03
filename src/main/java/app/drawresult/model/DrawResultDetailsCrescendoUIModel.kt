/*
 * Draw result details whose winning boards are an untyped List<Any>, so consumers must check each
 * element's type; the five shared fields are overridden and passed to DrawResultDetailsBase.
 */
package app.drawresult.model

import bet.ui.model.BallsUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

data class DrawResultDetailsCrescendoUIModel(
    val winningBoards: List<Any>,
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
) : DrawResultDetailsBase(
    header = header,
    balls = balls,
    cristalNumberDescription = cristalNumberDescription,
    mentions = mentions,
    simulationCreationParameters = simulationCreationParameters
)
