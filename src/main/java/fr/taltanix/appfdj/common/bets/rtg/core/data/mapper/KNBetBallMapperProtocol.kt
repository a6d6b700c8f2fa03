/*
 * Contract for building ball proxies from raw numbers, where all balls share the given grid,
 * number type and selected flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

interface KNBetBallMapperProtocol {
    fun toBallsProxy(
        numbers: List<Int>,
        gridId: Int,
        type: KNNumberTypeEnum,
        selected: Boolean,
    ): List<KNBetBallProxy>
}
