package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Toggle the selection of a [KNBetStakeProxy].
 */
fun KNBetStakeProxy.toggleSelect(): KNBetStakeProxy =
	copy(selected = !selected)


/**
 * Unselect a [KNBetStakeProxy].
 */
fun KNBetStakeProxy.unselect(): KNBetStakeProxy =
	copy(selected = false)


/**
 * Select a [KNBetStakeProxy].
 */
fun KNBetStakeProxy.select(): KNBetStakeProxy =
	copy(selected = true)


/**
 * Update a list of [KNBetStakeProxy]
 * It will unselect all the stake and select the most appropriate if initialized or selected otherwise.
 */
fun KNBetStakeProxy.Companion.updateStake(gameType: KNGameTypeEnum, stake: Short): List<KNBetStakeProxy> =
	initStakes(gameType)
		.let { stakes ->

			val firstDefaultStake = stakes.any { it.amount == stake }

			// Every stake equal to the requested amount is selected; when none matches, only index
			// 0 is. For Keno, 300 selects index 2, while 250 falls back to the 100 stake.
			stakes.mapIndexed { index, knBetStakeProxy ->

				knBetStakeProxy.copy(selected =

				//If the stake corresponding to the init stake, select it.
				knBetStakeProxy.amount == stake ||

						//Select the first one if the stake is not one of the game's stakes
						(!firstDefaultStake && index == 0))
			}


		}


/**
 * Stake ids follow list index, and the first stake starts selected. Game types other than Keno and
 * Amigo get an empty list, so updateStake then returns no stakes.
 */
fun KNBetStakeProxy.Companion.initStakes(gameType: KNGameTypeEnum): List<KNBetStakeProxy> {
	return when(gameType) {
		KNGameTypeEnum.KENO -> listOf(
			KNBetStakeProxy(0, 100, true),
			KNBetStakeProxy(1, 200, false),
			KNBetStakeProxy(2, 300, false),
			KNBetStakeProxy(3, 500, false),
			KNBetStakeProxy(4, 1_000, false)
		)

		KNGameTypeEnum.AMIGO -> listOf(
			KNBetStakeProxy(0, 200, true),
			KNBetStakeProxy(1, 400, false),
			KNBetStakeProxy(2, 600, false),
			KNBetStakeProxy(3, 800, false),
			KNBetStakeProxy(4, 1_000, false),
			KNBetStakeProxy(5, 2_000, false)
		)
		else -> listOf()
	}
}

/**
 * Unselect all the [KNBetStakeProxy].
 */
fun List<KNBetStakeProxy>.reset(): List<KNBetStakeProxy> =
	map { it.copy(selected = false) }


/**
 * Return the amount selected of a list of [KNBetStakeProxy].
 * If no stake is selected, it will return 0
 */
val List<KNBetStakeProxy>.selectedStakeAmount: Short
	get() = firstOrNull { it.selected }?.amount ?: 0
