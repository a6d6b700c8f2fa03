/*
 * Gathers what a recap renders: logo, grid info and list, optional sections, total bet, validation
 * button state, legal notice and footer.
 */
package app.bet.click

import app.banner.LoadingState
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.bet.item.BetItem
import app.theme2.ThemedDrawableRes
import bet.ui.model.AddFlashUIModel
import bet.ui.model.EditableJokerPlusUIModel
import app.options.GridOptionsUIModel
import bet.ui.model.RecapFooterUIModel

/**
 * The codes, raffle codes, flash, joker plus and grid options sections are nullable, but every
 * field must still be passed because none has a default.
 */
data class RecapUIModel(
    val logo: ThemedDrawableRes,
    val gridsInfo: GridsInfoUIModel,
    val grids: List<BetItem>,
    val addFlash: AddFlashUIModel?,
    val codesInfo: CodesInfoUIModel?,
    val codesRaffleInfo: CodesInfoUIModel?,
    val jokerPlus: EditableJokerPlusUIModel?,
    val gridOptions: GridOptionsUIModel?,
    val selectionDetails: SelectionDetailsUIModel,
    val totalBet: TextUIModel,
    val isJalvaRel: Boolean,
    val validationButton: LoadingState,
    val legalNotice: TextUIModel,
    val footer: RecapFooterUIModel

)
