/*
 * Contract for looking up a game's per-service request properties, implemented by KNBetApiHelper.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetServicesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetApiHelperProtocol {
    fun getGameConfig(gameType: KNGameTypeEnum): KNBetServicesProxy
}
