package app.drawresult.model

import app.banner.TextSuffixColoredUIModel
import bet.ui.model.BallsUIModel
import bet.ui.model.DrawCodeUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * winningBoards groups boards under String keys, with sharesSelectors beside them. The view
 * carries one DrawCodeUIModel. The shared fields go to DrawResultDetailsBase.
 */
data class DrawResultDetailsKenoUIModel(
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
    val winningBoards: Map<String, List<WinningBoard.KenoBoard>>,
    val ballsTitle: TextSuffixColoredUIModel,
    val code: DrawCodeUIModel,
    val sharesSelectors: List<String>,
) : DrawResultDetailsBase(
    header = header,
    balls = balls,
    cristalNumberDescription = cristalNumberDescription,
    mentions = mentions,
    simulationCreationParameters = simulationCreationParameters
)
