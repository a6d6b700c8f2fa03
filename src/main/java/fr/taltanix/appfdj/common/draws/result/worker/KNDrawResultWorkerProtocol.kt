/*
 * Declares the contract for fetching one draw result for a game, day and draw index, on top of the
 * base KNWorkerProtocol.
 */
package fr.taltanix.appfdj.common.draws.result.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import com.soywiz.klock.DateTime

/**
 * Worker contenant les méthodes de base
 *
 */
interface KNDrawResultWorkerProtocol : KNWorkerProtocol {

    /**
     * In KNDrawResultWorker, errors come back as a failed KNResult carrying
     * KNDrawResultByDateException, while cancellation is still thrown.
     */
    suspend fun fetchDrawResultByDateSTO(
        gameType: KNGameTypeEnum,
        date: DateTime,
        drawDayIndex: Int
    ): KNResult<KNDrawResultProxy, KNDrawResultException.KNDrawResultByDateException>


}
