package app.bet.mapper3

import fr.taltanix.apps.maitre.ui.grid.model.GridModel
import ui.grid.item.ButtonItem

/**
 * One list row per grid, in the same order, each showing the buttons of the given state.
 */
fun List<GridModel>.toGridItems(buttonState: ButtonItem.ButtonState): List<ButtonItem> =
    map { ButtonItem(it, buttonState) }
