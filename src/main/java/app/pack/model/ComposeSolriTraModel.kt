/*
 * Wraps a bet option UI model that may be absent.
 */
package app.pack.model

import bet.ui.model.BetOptionUiModel

data class ComposeSolriTraModel(
    val betOption: BetOptionUiModel?
)
