/*
 * Declares the single mapping from a bet configuration response, the draw announces and optional
 * next draws to a bet-state proxy, so callers depend only on this contract.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetESAConfig
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

/**
 * Maps a [KNBetESAConfig] response into a [KNBetStateConfigProxy] domain object.
 */
internal interface KNBetStateConfigMapperProtocol {
    fun toBetStateProxy(
        config: KNBetESAConfig,
        announces:List<KNDrawAnnounceProxy>,
        nextDrawsEuml: List<KNDrawAnnounceProxy>?
    ): KNBetStateConfigProxy
}
