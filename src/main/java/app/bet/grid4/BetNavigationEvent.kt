/*
 * Lists the navigation requests the bet screen can emit; being sealed, an exhaustive when must
 * handle all five, some with payloads.
 */
package app.bet.grid4

import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetGrid

sealed class BetNavigationEvent {
    data object Back : BetNavigationEvent()
    data class Recap(val bet: Bet) : BetNavigationEvent()
    data object Payment : BetNavigationEvent()
    data class EditGrid(val betGrid: BetGrid, val gridIndex: Int) : BetNavigationEvent()
    data class WebView(val url: String) : BetNavigationEvent()
}
