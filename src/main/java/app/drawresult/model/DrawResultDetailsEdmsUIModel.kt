/*
 * Draw result details built on WinningBoard.EurodreamsBoard lists, adding text labels and optional
 * raffle codes to the shared fields given to DrawResultDetailsBase.
 */
package app.drawresult.model

import app.banner.TextUIModel
import bet.ui.model.BallsUIModel
import bet.ui.model.CodesUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * exceptionalRaffleCodes is nullable, so views must handle its absence; as a data class, equality
 * and copy cover all eight constructor properties.
 */
data class DrawResultDetailsEdmsUIModel(
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
    val winningBoards: List<WinningBoard.EurodreamsBoard>,
    val exceptionalRaffleCodes: CodesUIModel?,
    val labels: TextUIModel,
) : DrawResultDetailsBase(
    header = header,
    balls = balls,
    cristalNumberDescription = cristalNumberDescription,
    mentions = mentions,
    simulationCreationParameters = simulationCreationParameters,
)
