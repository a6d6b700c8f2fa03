/*
 * Groups the texts, game entries, selection details, total, legal notices, button loading state
 * and footer for one loaded recap screen.
 */
package app.recap

import app.banner.LoadingState
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import bet.ui.model.FooterModel

/**
 * Carried by RecapPackState.SuccessState, which may also hold a flash error or dialog over it.
 */
data class RecapPackUIModel(
    val title: TextUIModel,
    val subTitle: TextUIModel,
    val games: List<RecapGameUIModel>,
    val selectionDetails: SelectionDetailsUIModel,
    val totalBet: TextUIModel,
    val legalNotice: TextUIModel,
    val announcesMentions: List<TextUIModel>,
    val validationButton: LoadingState,
    val footer: FooterModel,
)
