package fr.taltanix.appfdj.common.draws.result.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawResult

/**
 * Worker Api de 'Draws'
 *
 */
interface KNDrawResultApiWorkerProtocol {

    /**
     * Appel API de 'Draws(Results)'
     * @param gameType KNGameTypeEnum
     * @param startDate String
     * @param endDate String
     * @return List<KNDrawResult>
     */
    suspend fun fetchDrawResultByDateSTO(
        gameType: KNGameTypeEnum,
        startDate: String,
        endDate: String
    ): List<KNDrawResult>

}
