/*
 * Contract for getting flash grids as KNResult values. fetchFlash returns several grids,
 * fetchFlashMultiple returns one grid of a caller-chosen count, and fetchSingleFlash returns one
 * grid. Each method takes an optional current grid that may be sent with the request.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.utils.KNResult

interface KNBetFlashWorkerProtocol {

    suspend fun fetchFlash(
        nbGrids: Int,
        grid: KNBetGridProxy?
    ): KNResult<List<List<KNBetBallProxy>>, KNBetException.KNFlashException>

    suspend fun fetchFlashMultiple(
        count: KNCount,
        grid: KNBetGridProxy?
    ): KNResult<List<KNBetBallProxy>, KNBetException.KNFlashMultipleException>

    suspend fun fetchSingleFlash(
        grid: KNBetGridProxy?
    ): KNResult<List<KNBetBallProxy>, KNBetException.KNFlashException>
}
