/*
 * Loto draw-result detail model. It overrides the five shared fields and passes them to
 * DrawResultDetailsBase, then adds Loto-specific data: two winning-board lists, raffle and joker
 * codes, labels and share selector strings.
 */
package app.drawresult.model

import bet.ui.model.BallsUIModel
import bet.ui.model.CodesUIModel
import bet.ui.model.DrawCodeUIModel
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * Each board list is typed to one StandardBoard subclass, Regular or SecondDraw, so a board of one
 * kind cannot be put in the other list.
 */
data class DrawResultDetailsLotoUIModel(
    override val header: DrawResultHeader,
    override val balls: BallsUIModel,
    override val cristalNumberDescription: String,
    override val mentions: String,
    override val simulationCreationParameters: SimulationCreationParameters?,
    val winningBoards: List<WinningBoard.StandardBoard.Regular>,
    val winningBoardsSecondDraw: List<WinningBoard.StandardBoard.SecondDraw>,
    val raffleCodes: CodesUIModel,
    val jokerPlusCode: DrawCodeUIModel,
    val labels: DrawResultDetailsLotoLabelsUIModel,
    val sharesSelectors: List<String>
): DrawResultDetailsBase(header, balls, cristalNumberDescription, mentions, simulationCreationParameters)
