/*
 * Turns a bet's grids into recap list items, then edits single items by index. toUIModel formats
 * each grid's amount and looks up its favourite state, then hands everything to the recap grid
 * mapper. The other methods take the resulting list and return a new one in which only the item at
 * the given index is replaced, either with a refresh icon state or with animated numbers.
 */
package app.bet.display

import app.util.AmountFormatter
import app.bet.convert.isOptionSelected
import app.bet.convert.totalAmount
import bet.favorite.usecase.IsFavoriteAvailableForGameTypeUseCase
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.bet.item.BetItem
import app.bet.recap2.BetRecapGridMapper
import kotlinx.coroutines.flow.firstOrNull
import app.theme2.ThemedColor
import app.banner.ActionIconState

class RecapGameGridModelMapper(
    private val recapGridsModelMapper: BetRecapGridMapper,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isFavoriteAvailableForGameTypeUseCase: IsFavoriteAvailableForGameTypeUseCase
) {
    suspend fun toUIModel(
        gameType: RenroVan,
        grids: List<BetGrid>,
        indexOfNewFlashedGrid: Int?,
        indexOfReflashedGrid: Int?,
        isFromPreparation: Boolean = false,
        isFromRecap: Boolean = false
    ): List<BetItem> {
        // Grids are handled one after another, and each waits for the first value of its favourite
        // flow; an empty flow counts as not favourite. A grid with its option selected shows its
        // total amount, otherwise its bare stake.
        val params = grids.map { grid ->
            val amount = getFormattedAmountUseCase.format(
                if (grid.isOptionSelected) grid.totalAmount else grid.stake,
                false
            )
            BetRecapGridMapper.Parameters(
                grid,
                amount = amount,
                isFavorite = isFavoriteAvailableForGameTypeUseCase.execute(grid).firstOrNull() ?: false
            )
        }
        
        // Every grid index is passed as the list to build. The reflashed index goes before the new
        // flashed one, which is the reverse of this method's parameter order.
        return recapGridsModelMapper.buildGrids(
            gameType,
            params,
            null,
            grids.indices.toList(),
            indexOfReflashedGrid,
            indexOfNewFlashedGrid,
            isFromPreparation,
            isFromRecap
        )
    }

    fun withRefreshIcon(
        grids: List<BetItem>,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor
    ): List<BetItem> = applyActionButton(grids, currentGridIndex, ActionIconState.Normal(refreshIconColor))

    fun animateGrids(
        grids: List<BetItem>,
        animatedGridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?
    ): List<BetItem> = grids.mapIndexed { index, betItem ->
        if (index != animatedGridIndex) betItem
        else recapGridsModelMapper.updateAnimatedNumbers(betItem, animatedClassicNumberIndex, animatedSpecialNumberIndex)
    }

    fun withRefreshIconAlt(
        grids: List<BetItem>,
        currentGridIndex: Int,
        refreshIconColor: ThemedColor
    ): List<BetItem> = applyActionButton(grids, currentGridIndex, ActionIconState.InAction(refreshIconColor))

    /**
     * Only the item at currentGridIndex gets a grid copy with the new refreshFlash. With three
     * items and index 1, only the second item changes; an index outside the list returns every
     * item unchanged.
     */
    private fun applyActionButton(
        grids: List<BetItem>,
        currentGridIndex: Int,
        actionButton: ActionIconState
    ): List<BetItem> = grids.mapIndexed { index, betItem ->
        if (index != currentGridIndex) betItem
        else betItem.copy(betItem.grid.copy(refreshFlash = actionButton))
    }
}
