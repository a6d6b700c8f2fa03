package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/* Bet */

/**
 * Returns the duration size.
 */
val KNBetProxy.durationSize: Int
	get() = subscription.durations.firstOrNull { it.selected }?.id ?: 1


/**
 * Returns the number of period selected.
 */
val KNBetProxy.periodSize: Int
	get() = subscription.periods.filter { it.selected }.size.takeIf { it > 0 } ?: 1


/**
 * Returns the amount per draw.
 */
val KNBetProxy.amountPerDraw: Long
	get() = amount / periodSize


/**
 * Return the selected grid of the [KNBetProxy].
 */
val KNBetProxy.selectedGrid: KNBetGridProxy?
	get() = grids.firstOrNull { it.selected }


/**
 * Return the bet amount without the options and joker plus amount.
 */
val KNBetProxy.amountWithoutOptions: Long
	get() = amount - optionsAmount - jokerPlusAmount


/**
 * Return the selected packs multichances.
 */
fun KNBetProxy.multichancesSelected() =
	multichances.first { it.selected }

/**
 * Return the selected part of the [KNBetPackMultichancesProxy].
 */
fun KNBetProxy.partSelected(): List<KNBetPackMultichancesPartProxy> =
	multichancesSelected().parts.filter { it.selected }


/* Subscription */

/**
 * Check if the [KNBetProxy.subscription] has duration selected.
 */
fun KNBetSubscriptionProxy.durationsValid(): Boolean =
	durations.any { it.selected }


/**
 * Check if the [KNBetProxy.subscription] has period selected or has no period for Amigo.
 */
fun KNBetSubscriptionProxy.periodsValid(gameType: KNGameTypeEnum): Boolean {
	// `&&` binds tighter than `||`. Any selected period passes for every game, while an empty
	// period list passes only for Amigo. Amigo with periods present but none selected still fails.
	return periods.any { it.selected } || gameType == KNGameTypeEnum.AMIGO && periods.isEmpty()
}


/**
 * Get the id of the selected duration.
 */
fun KNBetSubscriptionProxy.durationSize(): Int =
	durations.firstOrNull { it.selected }?.id ?: 1


/**
 * Get the selected durations sum.
 */
fun KNBetSubscriptionProxy.selectedDurationSum(): Int =
	durations.firstOrNull { it.selected }?.value ?: 1

/**
 * Get the selected period sum.
 */
fun KNBetSubscriptionProxy.selectedPeriodSum(): Int =
	periods.filter { it.selected }.size.takeIf { it >= 1 } ?: 1


/**
 * Get the selected period masks sum.
 */
fun KNBetSubscriptionProxy.selectedPeriodMasksSum(): Int =
	periods.filter { it.selected }.sumOf { it.mask }

/* Profit */

/**
 * Return true if the [KNBetProfitProxy] has a profit higher than 0
 */
fun KNBetProfitProxy.hasProfit(): Boolean =
	(totalProfit ?: 0L) > 0L


/* Code */

/**
 * Return true if the code covers several draws.
 */
fun KNCodeProxyWrapper.severalDraws(): Boolean =
	(firstDrawDate.length > 0 && lastDrawDate.length > 0 && firstDrawDate != lastDrawDate) ||
			(firstDrawDateV2 != null && lastDrawDateV2 != null && firstDrawDateV2 != lastDrawDateV2)



/**
 * Return true if a joker plus is activated, false otherwise.
 */
fun List<KNBetJokerPlusProxy>.activated(): Boolean =
	any { it.selected }

/**
 * Return true if the joker plus with the given id is activated, false otherwise.
 */
fun List<KNBetJokerPlusProxy>.activated(id: Byte): Boolean =
	any { it.selected && it.id == id }



/**
 * Return the amount selected of the [KNBetJokerPlusProxy].
 */
fun KNBetJokerPlusProxy.amount(): Int = (if (selected) {
	// Only selected stakes count, each widened to Int before summing, and an unselected joker plus
	// gives 0 whatever its stakes hold. The option flag doubles the sum: selected stakes of 100
	// and 200 give 300, or 600 with the option. select() clears the option, so a newly selected
	// joker plus is not doubled until the option is set again.
	stakes
		.filter { it.selected }
		.sumOf { it.amount.toInt() }
		.let { if (option) it * 2 else it }

}
else 0)


/**
 * Return the amount selected of a list of [KNBetJokerPlusProxy].
 */
fun List<KNBetJokerPlusProxy>.amount(): Int = this.sumOf { it.amount() }


/**
 * Select a joker plus.
 */
fun KNBetJokerPlusProxy.select(): KNBetJokerPlusProxy =
	copy(selected = true, option = false)


/**
 * Reset all the joker plus code.
 */
fun List<KNBetJokerPlusProxy>.resetCodes(): List<KNBetJokerPlusProxy> =
	map { it.copy(code = null) }
