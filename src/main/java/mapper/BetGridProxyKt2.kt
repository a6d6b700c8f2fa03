/*
 * Returns a copy of a bet grid with every main and secondary ball marked selected.
 */
package mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select

fun KNBetGridProxy.selectAllBalls(): KNBetGridProxy {
    // A null secondaryNumbers list stays null.
    return copy(
        numbers = numbers.map { it.select() },
        secondaryNumbers = secondaryNumbers?.map { it.select() }
    )
}
