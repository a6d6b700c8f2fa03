/*
 * Declares the single operation that combines a raw bingo response, its bet summary and localized
 * text keys into one bingo bet proxy.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.mapper

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy

interface KNBetBingoMapperProtocol {
    fun formatBet(
        rsp: KNBingoRsp,
        summary: KNSelsaRixProxy,
        keys: List<KNBingoText>
    ): KNBetBingoProxy
}
