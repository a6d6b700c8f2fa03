/*
 * Turns the selectable favorite grids into FavoriteItemUIModel rows. The two factories supply the
 * labels and the three ball groups, and each row keeps its grid's selection flag.
 */
package favorite.grid

import app.bet.mapper.BetGridLabelFactory
import app.bet.mapper.GridModelFactory
import app.game.model.GameKind
import bet.ui.model.BallsUIModel
import ui.model.FavoriteItemUIModel
import ui.model.SelectableGridModel

internal class GridListMapper(
    private val ballsMapper: GridModelFactory,
    private val gridModelMapper: BetGridLabelFactory,
) {

    fun toGridViewModels(gameType: GameKind, grids: List<SelectableGridModel>): List<FavoriteItemUIModel> {
        // The zero-based list position feeds the position label, so the titles follow the input
        // order.
        return grids.mapIndexed { index, gridModel ->
            val title = gridModelMapper.createPositionLabel(index)
            // The flag passed to the option label is true only when the game is LOTO.
            val balls = gridModelMapper.createOptionLabel(gridModel.betGrid, gameType == GameKind.LOTO)
            val ballsClassic = ballsMapper.createNumbers(gridModel.type, gridModel.betGrid)
            val ballsLotoPlus = ballsMapper.getLotoColor(gridModel.betGrid)
            val ballsKenoPlus = ballsMapper.createSpecialBalls(gridModel.type, gridModel.betGrid)
            val ballModel = BallsUIModel(ballsClassic, ballsLotoPlus, ballsKenoPlus)
            FavoriteItemUIModel(title, balls, ballModel, gridModel.isSelected)
        }
    }
}
