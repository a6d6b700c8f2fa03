/*
 * Picks the first board priced in EUR from raffle or jackpot winning board lists.
 */
package app.draw.convert

import draw.model.Currency
import fr.taltanix.tech.api.draw.info.draw.model.remote.JackpotRaffleWinningBoard
import fr.taltanix.tech.api.draw.info.draw.model.remote.JackpotWinningBoard

fun List<JackpotRaffleWinningBoard>.findRaffleEuroBoard() = firstOrNull { it.currency == Currency.EUR }

/**
 * Gives null when no board is in EUR.
 */
fun List<JackpotWinningBoard>.findJackpotEuroBoard() = firstOrNull { it.currency == Currency.EUR }
