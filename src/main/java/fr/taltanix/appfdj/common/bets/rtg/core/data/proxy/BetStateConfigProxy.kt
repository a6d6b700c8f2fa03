package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetStateEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

/**
 * Return true if the game is closed.
 */
fun KNBetStateConfigProxy.isGameClosed(gameType: KNGameTypeEnum): Boolean =

	if(gameType == KNGameTypeEnum.AMIGO) false
	else state != KNBetStateEnum.OPE ||
			drawConfiguration.weekMasks.isEmpty() ||
			drawConfiguration.weekMasks.let { it.size == 1 && it.contains(0) }


/**
 * Return the bet for the specified [KNCount]
 */
fun KNBetStateConfigProxy.getBet(count: KNCount): Long? {
	// Both numbers and specials must match. The first matching multiple wins, and null means no
	// multiple covers this count.
	return multiples.find { it.numbers == count.numbers && it.specials == count.specials }?.amount
}

/**
 * The [KNCount] (numbers and specials) of each multiple, in the order of [KNBetStateConfigProxy.multiples].
 */
val KNBetStateConfigProxy.multiplesCount: List<KNCount>
	get() = multiples.map { it.count() }
