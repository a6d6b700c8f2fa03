package grid.mapping

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.apps.maitre.ui.grid.model.BallModel
import app.grid.ball.CellKind
import app.grid.ball.GridNumberModel

/**
 * Builds comprehensive list of grid items including numbers and optional separator.
 *
 * This method creates the complete data set for the grid adapter, combining:
 * - Classic numbers (primary balls)
 * - Optional separator item (if the style has one and special numbers exist)
 * - Special numbers
 *
 * @param gridStyle Examples: result grid, bet grid
 *
 * @return List of [GridNumberModel] ready for adapter submission
 */

fun List<BallModel>.buildPrimaryGridItems(
    gameType: KNGameTypeEnum,
    gridStyle: CellKind,
): List<GridNumberModel> {
    // The style is resolved once per call and shared by every item.
    val gridSkin = gridStyle.createGridStyle(gameType)

    val finalGridNumberList = mutableListOf<GridNumberModel>()

    // Add classic numbers
    val classicNumbers = filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }

    // Classic numbers come first, in input order. Entries of any type other than classic or
    // special are dropped.
    classicNumbers.forEach {
        // Disabled balls are still shown but are not clickable.
        finalGridNumberList += GridNumberModel(
            number = it.value,
            type = gridSkin.classicBall,
            imageTint = gridSkin.classicBackgroundTint,
            textColor = gridSkin.classicTextColor,
            isSelected = it.selected,
            isEnabled = !it.disabled,
            data = it.data
        )
    }

    // Add special numbers
    val specialNumbers = filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER }

    // The separator is added only when the style defines one and at least one special number
    // follows, so a classic-only grid never ends with a lone separator. It has no text and is
    // always marked selected.
    if (gridSkin.separator != null && specialNumbers.isNotEmpty()) {
        // Add separator in final data list
        finalGridNumberList += GridNumberModel(
            type = gridSkin.separator,
            isSelected = true
        )
    }

    // Special numbers follow the separator. Example: 5 classic and 1 special ball under the LOTO
    // BET style give 7 items: 5 balls, the separator, then 1 ball.
    specialNumbers.forEach {
        finalGridNumberList += GridNumberModel(
            number = it.value,
            type = gridSkin.specialBall,
            imageTint = gridSkin.specialBackgroundTint,
            textColor = gridSkin.specialTextColor,
            isSelected = it.selected,
            isEnabled = !it.disabled,
            data = it.data
        )
    }

    // An empty input yields an empty list.
    return finalGridNumberList
}

/**
 * Builds grid items from BetNumbers.
 *
 * Primary adapter building method - constructs a properly formatted list of grid items
 * from the data source numbers.
 *
 * Filters numbers by type, adds separator when needed,
 * and applies appropriate ball types and colors via [buildPrimaryGridItems].
 *
 *
 * @param gridStyle Defines visual style for grid items and colors (BET, BET_MULTIPLE, RESULT_DARK, etc.)
 *
 * @return A list of [GridNumberModel] ready for adapter.
 */
internal fun List<KNBetNumberModelProtocol>.toGridItems(
    gameType: KNGameTypeEnum,
    gridStyle: CellKind
): List<GridNumberModel> = map { it.toBallModel() }.buildPrimaryGridItems(gameType, gridStyle)
