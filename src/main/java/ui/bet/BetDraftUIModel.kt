/*
 * Pairs an editable grid with an optional option model and an optional BetOptionUiModel.
 */
package ui.bet

import bet.ui.model.BetOptionUiModel
import bet.ui.model.EditableGridUIModel
import bet.ui.model.OptionUIModel

data class BetDraftUIModel(
    val grid: EditableGridUIModel,
    val option: OptionUIModel?,
    val newDesignedOption: BetOptionUiModel?,
)
