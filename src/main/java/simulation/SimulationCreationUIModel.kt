/*
 * Bundles a nullable label, a bet draft and a button.
 */
package simulation

import app.banner.ButtonUIModel
import ui.bet.BetDraftUIModel

data class SimulationCreationUIModel(
    val label: String?,
    val betDraft: BetDraftUIModel,
    val button: ButtonUIModel,
)
