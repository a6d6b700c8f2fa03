/*
 * Assembles the full recap screen model for one game from its pack, its grids and its draws, and
 * later derives updated copies of that model for animation and refresh-icon states. toUIModel
 * converts the pack into the two game identifiers its collaborators need and builds per-grid
 * parameters. It then hands the grids, the help layers and the per-day announces to three injected
 * mappers. The update methods never rebuild anything: each copies the current model and replaces
 * only the grid at the given index.
 */
package app.selsarix

import android.content.Context
import app.banner.ActionIconState
import app.bet.convert.toRenroVan
import app.bet.convert.toDrawGame
import app.bet.convert.totalAmount
import app.betting.model.PackGame
import app.recap.RecapGameUIModel
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import app.util.AmountFormatter
import bet.BetResIds
import bet.display.gameSettingsModel
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import app.bet.recap2.BetRecapGridMapper
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import kotlinx.coroutines.flow.firstOrNull

class RecapGameModelMapper(
    private val context: Context,
    private val gameThemeProvider: GameThemeProvider,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase,
    private val recapGridsModelMapper: BetRecapGridMapper,
    private val recapCodesModelMapper: RaffleHelpLayerBuilder,
    private val recapGameDrawsAnnounceModelMapper: RecapGameDrawsAnnounceModelMapper,
) {

    suspend fun toUIModel(
        game: PackGame,
        grids: List<BetGrid>,
        draws: List<DrawItem>,
        indexOfReflashedGrid: Int?,
        indexOfNewFlashedGrid: Int?,
    ): RecapGameUIModel {
        // Number of draws the bet covers. For example, a duration of 4 with 2 draw names gives 8.
        // This value both labels each grid and scales its price.
        val multiplier = game.duration * game.drawNames.size
        val fdjGame = game.toDrawGame()
        val renroVan = game.toRenroVan()

        // gameSettingsModel is read from the game converted to a draw game and then back, not from
        // renroVan directly.
        val gameLogo = fdjGame.toRenroVan().gameSettingsModel

        val colorOverride = gameThemeProvider.getBetGameTheme(renroVan)

        val gridParams = grids.map {

            // The same for every grid, since it depends only on the multiplier.
            val gridDurationLabel = "$multiplier ${context.getString(BetResIds.recap_grid_duration_unit)}"

            // Example: a grid totalling 250 cents with a multiplier of 8 gives 2000 cents, which
            // is formatted without a currency symbol.
            val grossTotalAmountValue = it.totalAmount * multiplier

            val grossTotalAmountLabel =
                getFormattedAmountUseCase.format2(
                    amountInCent = grossTotalAmountValue,
                    withCurrency = false,
                )

            // Takes only the first value of the flow and suspends once per grid, in order. An
            // empty flow counts as false.
            val isWin = isFavoriteAvailableForGameTypeUseCase.execute(it).firstOrNull() ?: false

            BetRecapGridMapper.Parameters(
                grid = it,
                name = gridDurationLabel,
                amount = grossTotalAmountLabel,
                isFavorite = isWin,
            )
        }

        // The flash indexes are fixed here: there is no first flashed grid, and only index 0 is in
        // the flashed list. The reflashed and newly flashed indexes come from the caller.
        val recapGridUiModels =
            recapGridsModelMapper.buildGrids(
                gameType = renroVan,
                gridParameters = gridParams,
                indexOfFirstFlashedGrid = null,
                indexesOfFlashedGrids = listOf(0),
                indexOfReflashedGrid = indexOfReflashedGrid,
                indexOfNewFlashedGrid = indexOfNewFlashedGrid,
            )

        val codes =
            recapCodesModelMapper.buildHelpLayers(
                gameType = fdjGame,
                draws = draws,
            )

        val drawAnnounce =
            recapGameDrawsAnnounceModelMapper
                .mapDraws(renroVan, draws)

        return RecapGameUIModel(
            logo = gameLogo,
            grids = recapGridUiModels,
            codes = codes,
            days = drawAnnounce,
            theme = colorOverride,
        )
    }

    fun updateAnimatedGrid(
        currentModel: RecapGameUIModel,
        animatedGridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?,
    ): RecapGameUIModel {
        // Only the grid at animatedGridIndex is rebuilt by the grid mapper. An index outside the
        // list leaves every grid unchanged.
        val updatedGrids = currentModel.grids.mapIndexed { index, gridUIModel ->
            when(index) {
                animatedGridIndex ->
                    recapGridsModelMapper.updateAnimatedNumbers(
                        currentGrid = gridUIModel,
                        classicAnimatedNumberIndex = animatedClassicNumberIndex,
                        specialAnimatedNumberIndex = animatedSpecialNumberIndex,
                    )
                else -> gridUIModel
            }
        }

        return currentModel.copy(
            grids = updatedGrids
        )
    }

    /**
     * Sets one grid's refresh icon to its Normal state with the given colour. An index outside the
     * list leaves the model's grids as they were.
     */
    fun withRefreshIconColor(
        currentModel: RecapGameUIModel,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor,
    ): RecapGameUIModel {
        val updatedGrids = currentModel.grids.mapIndexed { index, gridUIModel ->
            when(index) {
                currentGridIndex ->
                    gridUIModel.copy(
                        grid = gridUIModel.grid.copy(
                            refreshFlash = ActionIconState.Normal(refreshIconColor)
                        )
                    )
                else -> gridUIModel
            }
        }

        return currentModel.copy(
            grids = updatedGrids
        )
    }

    /**
     * Counterpart of withRefreshIconColor that puts the icon in its InAction state instead.
     */
    fun withAlternateRefreshIconColor(
        currentModel: RecapGameUIModel,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor,
    ): RecapGameUIModel {
        val updatedGrids = currentModel.grids.mapIndexed { index, gridUIModel ->
            when(index) {
                currentGridIndex ->
                    gridUIModel.copy(
                        grid = gridUIModel.grid.copy(
                            refreshFlash = ActionIconState.InAction(refreshIconColor)
                        )
                    )
                else -> gridUIModel
            }
        }

        return currentModel.copy(
            grids = updatedGrids
        )
    }
}
