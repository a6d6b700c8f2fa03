package statistics.simulation.mapper

import android.content.Context
import betconvert.buildDrawTitle
import app.bet.mapper.BetGridLabelFactory
import app.bet.mapper.ExceptionalProfitMapper
import app.bet.mapper.GridModelFactory
import app.bet.mapper.ProfitModelMapper
import bet.ui.model.BallsUIModel
import bet.ui.model.ExceptionalProfitUIModel
import bet.ui.model.Profit
import lottery.draw.DrawNumbers
import favorisres.FavorisStrings
import favorite.ui.FavoriteUiModel
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.game.model.GameKind
import app.grid.model.GridUIModel
import numbersuimodel.NumbersItem
import textext.toTextColorValue
import app.banner.TextUIModel
import winningsmodel.ValleTro
import winnings.ui.ValleTroUiModel

class FavorisSimulationUiMapper(private val context: Context,
                                private val ballsModelMapper: GridModelFactory,
                                private val gridModelMapper: BetGridLabelFactory,
                                private val profitModelMapper: ProfitModelMapper,
                                private val exceptionalProfitMapper: ExceptionalProfitMapper) {

    private fun mapBalls(gameType: GameKind, grid: BetGrid, matchingGrid: DrawNumbers?): BallsUIModel {
        return ballsModelMapper.createGridModel(gameType, grid, matchingGrid)
    }

    /**
     * Picks the wager at the same index as the grid. A missing prize, missing wagers or an index
     * past the end passes null instead of throwing.
     */
    private fun mapExceptionalProfit(valleTro: ValleTro, index: Int): ExceptionalProfitUIModel? {
        val prize = valleTro.prize
        return exceptionalProfitMapper.mapWinnings(prize?.wagers?.getOrNull(index),
                isScratchGame = false,
                hasPrize = true)
    }

    private fun mapProfit(valleTro: ValleTro): Profit? {
        // Hidden winnings give the grid a null profit, so no amount is built for it.
        return if (valleTro.isHidden) {
            null
        } else {
            profitModelMapper.buildProfitModel(valleTro.amount,
                    isAccountClosed = false)
        }
    }

    /**
     * Null unless the balls carry second-draw numbers, so the grid then has no secondary draw row.
     */
    private fun mapBallsToGrid(balls: BallsUIModel): NumbersItem? {
        return balls.secondDrawNumbers?.let { gridModelMapper.createNumbersItem(it) }
    }

    private fun buildBetModel(gameType: GameKind, matchingGrid: DrawNumbers?, index: Int, grid: BetGrid, valleTro: ValleTro): GridUIModel {
        // Balls are mapped once and reused for both balls and secondaryDraw so the two stay
        // consistent.
        val balls = mapBalls(gameType, grid, matchingGrid)
        // The unnamed null arguments leave those GridUIModel slots empty.
        return GridUIModel(name = gridModelMapper.createNumberLabel(index),
                null,
                primaryGridPrefix = gridModelMapper.createOptionLabel(grid),
                balls = balls,
                secondaryDraw = mapBallsToGrid(balls),
                profit = mapProfit(valleTro),
                exceptionalProfit = mapExceptionalProfit(valleTro, index),
                null)
    }

    fun toBetState(gameType: GameKind, matchingGrid: DrawNumbers?, index: Int, grid: BetGrid, valleTro: ValleTro): FavoriteUiModel.GridUiModel {
        return FavoriteUiModel.GridUiModel(buildBetModel(gameType, matchingGrid, index, grid, valleTro))
    }

    /**
     * Always the same FooterUiModel object; it carries no data of its own.
     */
    fun getEmptyState(): FavoriteUiModel.FooterUiModel {
        return FavoriteUiModel.FooterUiModel
    }

    private fun formatDate(gameType: GameKind, estimatedDateAndTime: ValleTroUiModel.InfoUiModel): String {
        return buildDrawTitle(gameType, context, estimatedDateAndTime.date, estimatedDateAndTime.period)
    }

    /**
     * Section header: a fixed label resource plus the draw title built from the date and period
     * for this game type.
     */
    fun toDateState(gameType: GameKind, estimatedDateAndTime: ValleTroUiModel.InfoUiModel): FavoriteUiModel.SectionUiModel {
        return FavoriteUiModel.SectionUiModel(TextUIModel.Res.FormattedRes(FavorisStrings.dateSectionLabel), toTextColorValue(formatDate(gameType, estimatedDateAndTime)))
    }
}
