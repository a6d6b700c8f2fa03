/*
 * Declares two overloads that map either subscription history source, together with its game, to a
 * KNSelsaRixProxy.
 */
package fr.taltanix.appfdj.common.bets.history.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetJalvaRelHistorySummary
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNBetsJalvaRelHistoryMapperProtocol {
    fun toBetJalvaRelProxy(
        bet: KNBetJalvaRelHistorySummary,
        game: KNGameProxy
    ): KNSelsaRixProxy

    /**
     * This overload is for the KNZalveLia record rather than the summary.
     */
    fun toBetJalvaRelProxy(
        betJalvaRel: KNZalveLia,
        game: KNGameProxy
    ): KNSelsaRixProxy
}
