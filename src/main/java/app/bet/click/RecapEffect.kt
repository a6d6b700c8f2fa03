/*
 * Closed set of recap outcomes: payment, opening a URL in a web view, or confirming a bet.
 */
package app.bet.click

import fr.taltanix.domain.bet.data.model.bet.Bet

sealed class RecapEffect {
    data object Payment : RecapEffect()
    data class WebView(val url: String) : RecapEffect()
    data class Confirmation(val bet: Bet) : RecapEffect()
}
