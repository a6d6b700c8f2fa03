/*
 * Turns a list of numbers into ball proxies for one grid, keeping list order. A ball's id is its
 * 0-based position, so [7, 23, 41] gives ids 0, 1 and 2, and every ball copies the same type, grid
 * id and selected flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

internal class KNBetBallMapper : KNBetBallMapperProtocol {
    override fun toBallsProxy(
        numbers: List<Int>,
        gridId: Int,
        type: KNNumberTypeEnum,
        selected: Boolean,
    ): List<KNBetBallProxy> =
        numbers.mapIndexed { index, number ->
            KNBetBallProxy(
                type = type,
                ballId = index,
                gridId = gridId,
                value = number,
                selected = selected,
            )
        }
}
