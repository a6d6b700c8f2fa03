/*
 * Bundles an optional label, a bet draft and a button for one display.
 */
package app.recap

import app.banner.ButtonUIModel
import app.banner.TextUIModel
import ui.bet.BetDraftUIModel

data class RecapPackCalroRixUIModel(
    val label: TextUIModel?,
    val betDraft: BetDraftUIModel,
    val button: ButtonUIModel,
)
