/*
 * Closed set of edition outcomes; only the return from edition carries numbers and a bet origin.
 */
package app.bet.recap

import app.bet.origin.BetOrigin

sealed class EditionState {
    data object Retry : EditionState()
    data class BackFromEdition(val classicNumbers: List<String>, val additionnalNumbers: List<String>, val creationType: BetOrigin) : EditionState()
    data object Purse : EditionState()
}
