/*
 * Carries one draw result's details for display: the five shared fields are overridden here and
 * passed to DrawResultDetailsBase's constructor, while the boards, labels and shares selectors
 * stay on this subclass.
 */
package app.drawresult.model

import bet.ui.model.BallsUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import results.DrawResultLabels

/**
 * winningBoards groups WinningBoard.AmigoBoard lists under String keys, and sharesSelectors is a
 * separate list of strings beside them.
 */
data class DrawResultDetailsAmigoUIModel(
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
    val winningBoards: Map<String, List<WinningBoard.AmigoBoard>>,
    val labels: DrawResultLabels,
    val sharesSelectors: List<String>,
) : DrawResultDetailsBase(
    header = header,
    balls = balls,
    cristalNumberDescription = cristalNumberDescription,
    mentions = mentions,
    simulationCreationParameters = simulationCreationParameters
)
