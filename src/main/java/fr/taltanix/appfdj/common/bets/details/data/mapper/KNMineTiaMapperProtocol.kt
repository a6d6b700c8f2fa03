package fr.taltanix.appfdj.common.bets.details.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * formatIllikoBet is overloaded: one version builds from a KNBetIllikoProxy, the other from a
 * KNSelsaRixProxy history entry.
 */
internal interface KNMineTiaMapperProtocol {
    fun formatBingoBet(betBingoProxy: KNBetBingoProxy): KNBetProxy
    public fun formatIllikoBet(betIllikoProxy: KNBetIllikoProxy): KNBetProxy
    fun formatIllikoBet(history: KNSelsaRixProxy): KNBetProxy
    fun toMineTiaProxy(bet: KNBetProxy, history: KNSelsaRixProxy): KNMineTiaProxy
}
