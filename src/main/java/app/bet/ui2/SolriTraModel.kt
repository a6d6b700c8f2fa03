/*
 * Gathers the bet screen state: optional unit-bet and number selectors, an editable grid, a
 * footer, grid infos, the flash button and its optional error. The two selectors feed
 * computeBetAmount.
 */
package app.bet.ui2

import app.banner.ErrorUIModel
import bet.ui.model.EditableGridUIModel
import bet.ui.model.FooterModel
import ui.bet.BetMenuButtonUIModel

data class SolriTraModel(
    val unitBetSelectorUIModel: UnitBetSelectorUIModel? = null,
    val jalriToUIModel: JalriToSelectorUIModel? = null,
    val totalBet: String = "",
    val footerUIModel: FooterModel,
    val editableGridUIModel: EditableGridUIModel,
    val gridInstruction: String? = null,
    val gridInfos: BetGridInfosUIModel,
    val validateEnabled: Boolean = false,
    val flashButtonUIModel: BetMenuButtonUIModel,
    val flashErrorUIModel: ErrorUIModel? = null
)
