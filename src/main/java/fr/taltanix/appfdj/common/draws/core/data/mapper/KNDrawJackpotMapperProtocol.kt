/*
 * Contract for the jackpot mapper: one call builds the main jackpot in its full or split display,
 * and the other builds the additional jackpot.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNDrawJackpotMapperProtocol {
    fun getJackpotProxy(
        gameType: KNGameTypeEnum,
        exponent : String?,
        fullJackpot : Boolean
    ): KNGameAmountProxy
    fun getAdditionalJackpotProxy(
        gameType: KNGameTypeEnum,
        exponent : String?
    ): KNGameAmountProxy
}
