package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.KNBetBingoException
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

/**
 * interface de la classe [KNBetBingoConfigWorker]
 */
interface KNBetBingoConfigWorkerProtocol : KNWorkerProtocol {
    /**
     * Fetch [List]<[KNBingoText]> for config
     *
     * @param platform String
     * @return KNResult<List<KNBingoText>>
     */
    suspend fun fetchConfig(platform: String?): KNResult<List<KNBingoText>, KNBetBingoException.KNBetConfigException>
}
