/*
 * Contract for looking up a game type's KNBetProperties, implemented by KNBetConfigHelper.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetConfigHelperProtocol {
    fun getGameConfig(gameType: KNGameTypeEnum): KNBetProperties
}
