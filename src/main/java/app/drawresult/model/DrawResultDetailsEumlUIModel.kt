/*
 * Draw result details built on WinningBoard.EuromillionsBoard lists, adding EumlLabels and two
 * sets of codes to the shared fields given to DrawResultDetailsBase.
 */
package app.drawresult.model

import bet.ui.model.BallsUIModel
import bet.ui.model.CodesUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * myMillionCodes is required, while exceptionalRaffleCodes and simulationCreationParameters may be
 * null and must be checked before use.
 */
data class DrawResultDetailsEumlUIModel(
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
    val winningBoards: List<WinningBoard.EuromillionsBoard>,
    val labels: EumlLabels,
    val exceptionalRaffleCodes: CodesUIModel?,
    val myMillionCodes: CodesUIModel,
) : DrawResultDetailsBase(
    header = header,
    balls = balls,
    cristalNumberDescription = cristalNumberDescription,
    mentions = mentions,
    simulationCreationParameters = simulationCreationParameters
)
