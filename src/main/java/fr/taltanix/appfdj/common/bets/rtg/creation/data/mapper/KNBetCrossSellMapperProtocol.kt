/*
 * Contract for turning a game's cross-sell page into an ordered list of display item proxies,
 * implemented by KNBetCrossSellMapper.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

interface KNBetCrossSellMapperProtocol {

    fun toCrossSellProxy(gameType: KNGameTypeEnum, crossSell: KNPage): List<KNDrupalItemProxy>
}
