/*
 * Extension functions that total only the bets whose isSuccess is true, summing their integer
 * amounts and dividing by 100 to get decimal values, so amounts of 250 and 130 give 3.8.
 */
package bet.confirm3

import fr.taltanix.domain.navigation.modules.bet.ObvoDorGameScreenParameter
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter

fun ObvoDorScreenParameter.selectedGames() = bets.filter { it.isSuccess }

fun ObvoDorScreenParameter.totalBetCount() = selectedGames().sumOf { it.gridsCount }

fun ObvoDorScreenParameter.totalStake() = selectedGames().sumOf { it.optionStake }.toDouble() / 100

fun ObvoDorScreenParameter.totalPotentialGain() = selectedGames().sumOf { it.stake }.toDouble() / 100

fun ObvoDorScreenParameter.totalSelectionCount() = selectedGames().sumOf { it.gridsWithOptionCount }

/**
 * On an empty bets list this returns true, since all holds vacuously.
 */
fun ObvoDorScreenParameter.allSelected() = bets.all { it.isSuccess }

fun ObvoDorGameScreenParameter.gameTotal() = (this.stake + this.optionStake).toDouble()/100

fun ObvoDorScreenParameter.selectedTotal() = selectedGames().sumOf { it.stake + it.optionStake }.toDouble() / 100
