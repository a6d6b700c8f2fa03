/*
 * Contract for mapping one history record to a KNSelsaRixProxy, given the list of games to match
 * it against.
 */
package fr.taltanix.appfdj.common.bets.history.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistorySelsaRix
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNSolviVexMapperProtocol {
    fun toBetProxy(
        bet: KNBetHistorySelsaRix,
        games: List<KNGameProxy>
    ): KNSelsaRixProxy
}
