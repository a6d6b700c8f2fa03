/*
 * Declares the bet-details worker operations. Most report back through success and error lambdas.
 * updateFavorites and toMineTiaProxy are suspend functions that return their result directly.
 * Errors reach callers as KNBetException.KNMineTiaException.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

interface KNMineTiaWorkerProtocol {
    /**
     * There is no error lambda here, so besides success the only other outcome a caller can be
     * told about is authenticationRequired.
     */
    fun update(
        success: () -> Unit,
        authenticationRequired: () -> Unit,
    )

    suspend fun updateFavorites(grid: KNBetGridProxy): KNMineTiaDiffProxy

    fun fetchBet(
        history: KNSelsaRixProxy,
        success: (KNMineTiaProxy) -> Unit,
        error: (KNBetException.KNMineTiaException) -> Unit,
    )

    suspend fun toMineTiaProxy(
        bet: KNBetProxy,
        history: KNSelsaRixProxy,
    ): KNMineTiaProxy

    fun fetchBetDeep(
        history: KNSelsaRixProxy,
        bet: KNMineTiaDrawProxy,
        success: (KNMineTiaProxy) -> Unit,
        error: (KNBetException.KNMineTiaException) -> Unit,
    )

    /**
     * Unlike fetchBet, this error lambda takes no argument, so callers learn only that the
     * draw-result fetch failed.
     */
    fun fetchDrawResult(
        success: (KNDrawResultProxy) -> Unit,
        error: () -> Unit,
    )

    fun mailMonTicketPourParis(success: (String) -> Unit)

    fun rewatchBingo(success: (String, String?) -> Unit)

    fun serviceClient(success: (String) -> Unit)

    /**
     * Each of the three callbacks receives a KNMineTiaDiffProxy, including error alongside the
     * exception.
     */
    fun deleteBetJalvaRel(
        inProgress: (KNMineTiaDiffProxy) -> Unit,
        success: (KNMineTiaDiffProxy) -> Unit,
        error: (KNMineTiaDiffProxy, KNBetException.KNMineTiaException) -> Unit,
    )

    /**
     * Each replay kind has its own target lambda, and KNMineTiaWorkerReplayBet1, 2 and 3 match
     * these signatures.
     */
    fun replayBet(
        rtg: (game: KNBetModeEnum, gridID: Long) -> Unit,
        illiko: (replay: KNIllikoReplayProxy) -> Unit,
        bingo: (url: String, bingoID: String) -> Unit,
    )

    fun goToBetDeep(
        betDraw: KNMineTiaDrawProxy,
        success: (KNSelsaRixProxy, KNMineTiaDrawProxy) -> Unit,
    )
}
