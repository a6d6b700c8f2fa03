/*
 * Turns bet balls into new states without changing the receiver: each single-ball function returns
 * a copy with its selected or disabled flags changed. The list helpers apply these copies across a
 * list of balls, or split the balls by classic or special number type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

fun KNBetBallProxy.select(): KNBetBallProxy {
    return this.copy(selected = true)
}

fun KNBetBallProxy.toggleSelect(): KNBetBallProxy {
    return this.copy(selected = !this.selected)
}

fun KNBetBallProxy.reset(): KNBetBallProxy {
    return this.copy(selected = false, disabled = false)
}

fun KNBetBallProxy.enable(): KNBetBallProxy {
    return this.copy(disabled = false)
}

fun KNBetBallProxy.disable(): KNBetBallProxy {
    return this.copy(disabled = true)
}

/**
 * Clears both selected and disabled on every ball.
 */
fun List<KNBetBallProxy>.reset(): List<KNBetBallProxy> = map { it.reset() }

/**
 * Flips every ball whose ballId matches. If none matches, the result holds the same balls as
 * before.
 */
fun List<KNBetBallProxy>.toggleSelect(id: Int): List<KNBetBallProxy> {
    return map { if (it.ballId == id) it.toggleSelect() else it }
}

fun List<KNBetBallProxy>.specials(): List<KNBetBallProxy> = filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER }

fun List<KNBetBallProxy>.numbers(): List<KNBetBallProxy> = filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }

/**
 * Counts all balls of each type whether selected or not. The grid-level count counts only selected
 * balls.
 */
fun List<KNBetBallProxy>.count(): KNCount {
    val nums = numbers().size
    val specials = specials().size
    return KNCount(nums, specials)
}

/**
 * Returns ball values, not ballIds, in list order.
 */
fun List<KNBetBallProxy>.numbersSelected(): List<Int> {
    return filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER && it.selected }.map { it.value }
}

fun List<KNBetBallProxy>.specialsSelected(): List<Int> {
    return filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER && it.selected }.map { it.value }
}
