/*
 * Wraps a list of bets, empty by default.
 */
package renvavex

import fr.taltanix.domain.bet.data.model.bet.Bet

data class MixedBets(val bets: List<Bet> = listOf())
