/*
 * Turns a favourite grid, its simulated winnings and an optional matching draw into list items for
 * a favourites simulation screen: grid rows, date section headers and a footer. toBetState
 * delegates to buildBetModel. That method builds the balls model first and then reuses it to
 * derive the secondary draw, while profit and exceptional profit both come from the same
 * EstimatedWinnings. toDateState formats the draw title through the game kind and the held
 * Context. The injected factories and mappers do the actual formatting; this class only routes
 * values between them.
 */
package statistics.simulation.mapper

import android.content.Context
import app.bet.convert.buildDrawTitle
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
import app.grid.draw.SecondaryDrawUIModel
import app.ext2.toTextColorValue
import app.banner.TextUIModel
import winnings.model.EstimatedWinnings
import winnings.ui.ValleTroUiModel

class FavorisSimulationUiMapper internal constructor(private val context: Context,
                                private val ballsModelMapper: GridModelFactory,
                                private val gridModelMapper: BetGridLabelFactory,
                                private val profitModelMapper: ProfitModelMapper,
                                private val exceptionalProfitMapper: ExceptionalProfitMapper) {

    private fun mapBalls(gameType: GameKind, grid: BetGrid, matchingGrid: DrawNumbers?): BallsUIModel {
        return ballsModelMapper.createGridModel(gameType, grid, matchingGrid)
    }

    /**
     * Picks the wager at the grid's own index. A missing prize or an index past the end of wagers
     * passes null to the mapper instead of throwing.
     */
    private fun mapExceptionalProfit(valleTro: EstimatedWinnings, index: Int): ExceptionalProfitUIModel? {
        val prize = valleTro.prize
        return exceptionalProfitMapper.mapWinnings(prize?.wagers?.getOrNull(index),
                significantZero = false,
                hasValleTro = true)
    }

    private fun mapProfit(valleTro: EstimatedWinnings): Profit? {
        // Hidden winnings yield no profit model at all, not a zero amount.
        return if (valleTro.isHidden) {
            null
        } else {
            profitModelMapper.buildProfitModel(valleTro.totalWinnings,
                    significantZero = false)
        }
    }

    private fun mapBallsToGrid(balls: BallsUIModel): SecondaryDrawUIModel? {
        // Null when the balls model has no second draw, so such grids get no secondary draw row.
        return balls.secondDrawNumbers?.let { gridModelMapper.createNumbersItem(it) }
    }

    /**
     * index serves both for the grid label and to select the wager, so it has to be the grid's
     * position in the order that the winnings' wagers follow.
     */
    private fun buildBetModel(gameType: GameKind, matchingGrid: DrawNumbers?, index: Int, grid: BetGrid, valleTro: EstimatedWinnings): GridUIModel {
        val balls = mapBalls(gameType, grid, matchingGrid)
        return GridUIModel(name = gridModelMapper.createNumberLabel(index),
                null,
                primaryGridPrefix = gridModelMapper.createOptionLabel(grid),
                balls = balls,
                secondaryDraw = mapBallsToGrid(balls),
                profit = mapProfit(valleTro),
                exceptionalProfit = mapExceptionalProfit(valleTro, index),
                null)
    }

    internal fun toBetState(gameType: GameKind, matchingGrid: DrawNumbers?, index: Int, grid: BetGrid, valleTro: EstimatedWinnings): FavoriteUiModel.FavoriteGridUIModel {
        return FavoriteUiModel.FavoriteGridUIModel(buildBetModel(gameType, matchingGrid, index, grid, valleTro))
    }

    /**
     * Always the same FavoriteFooterUIModel object; it carries no data of its own.
     */
    internal fun getEmptyState(): FavoriteUiModel.FavoriteFooterUIModel {
        return FavoriteUiModel.FavoriteFooterUIModel
    }

    private fun formatDate(gameType: GameKind, estimatedDateAndTime: ValleTroUiModel.InfoUiModel): String {
        return gameType.buildDrawTitle(context, estimatedDateAndTime.date, estimatedDateAndTime.period)
    }

    internal fun toDateState(gameType: GameKind, estimatedDateAndTime: ValleTroUiModel.InfoUiModel): FavoriteUiModel.FavoriteSectionUIModel {
        return FavoriteUiModel.FavoriteSectionUIModel(TextUIModel.Res.FormattedRes(FavorisStrings.dateSectionLabel), formatDate(gameType, estimatedDateAndTime).toTextColorValue())
    }
}
