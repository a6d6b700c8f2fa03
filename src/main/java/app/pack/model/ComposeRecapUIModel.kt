/*
 * Bundles recap state: optional flash, option and options blocks, the grid items, separate
 * optional flash and auto flash errors, and an optional message.
 */
package app.pack.model

import app.banner.ErrorUIModel
import app.banner.TextUIModel
import app.options.GridOptionsUIModel
import bet.ui.model.AddFlashUIModel
import bet.ui.model.BetOptionUiModel
import app.bet.item.BetItem

data class ComposeRecapUIModel(
    val addFlash: AddFlashUIModel?,
    val recapOption: BetOptionUiModel?,
    val recapOptions: GridOptionsUIModel?,
    val grids: List<BetItem>,
    val flashError: ErrorEvent?,
    val autoFlashError: ErrorUIModel?,
    val welriLiaMessage: TextUIModel?
)
