package fr.taltanix.appfdj.common.bets.details.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRel
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy

/**
 * Two overloads build a KNBetProxy: one from a KNBetJalvaRel with its summary and an optional state
 * config, one from a KNZalveLia alone.
 */
internal interface KNBetJalvaRelDetailsMapperProtocol {
    fun toBetJalvaRelProxy(
        betJalvaRel: KNBetJalvaRel,
        history: KNSelsaRixProxy,
        betConfig: KNBetStateConfigProxy? = null,
    ): KNBetProxy

    fun toBetJalvaRelProxy(
        betJalvaRel: KNZalveLia
    ): KNBetProxy
}
