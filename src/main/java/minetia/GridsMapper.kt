/*
 * Maps grid data into grid details and turns each grid into a list item with a history button. The
 * private toGridModels first converts the raw grids with the shared grid mapper. It then wraps
 * each result using one button state chosen from the multi-chance flag.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaGridsModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import ui.grid.item.ButtonItem
import ui.grid.item.ButtonItem.ButtonState.HISTORY_DETAILS
import ui.grid.item.ButtonItem.ButtonState.HISTORY_DETAILS_MULTI_CHANCE
import ui.grid.item.GridItem
import ui.grid.item.SecondaryGridItem
import grid.mapping.toGridModels
import app.mapper.toProfitModel
import app.summary.GridDetails

fun KNMineTiaGridsModelProtocol.toGridsModel() = GridDetails(
    title = mineTiaGridsTitle,
    profit = mineTiaGridsProfit?.toProfitModel(),
    description = mineTiaGridsMultichancesPackDescription,
    details = mineTiaGridsMultichancesPackGridsDetails,
    grids = mineTiaGridsItems.toGridModels(isMultichances)
)

/**
 * Example: with isMultiChances true, every item gets HISTORY_DETAILS_MULTI_CHANCE. A grid with
 * secondary numbers becomes a SecondaryGridItem and any other grid a ButtonItem.
 */
private fun List<KNGridModelProtocol>.toGridModels(isMultiChances: Boolean): List<GridItem<*>> {
    val buttonState = if (isMultiChances) {
        HISTORY_DETAILS_MULTI_CHANCE
    } else {
        HISTORY_DETAILS
    }
    // This call takes no flag, so it resolves to the imported grid.mapping function and not to
    // this private overload.
    return toGridModels().map { grid ->
        when {
            grid.secondaryNumbers != null ->
                SecondaryGridItem(grid = grid, buttonState = buttonState)

            else -> ButtonItem(grid = grid, buttonState = buttonState)
        }
    }
}
