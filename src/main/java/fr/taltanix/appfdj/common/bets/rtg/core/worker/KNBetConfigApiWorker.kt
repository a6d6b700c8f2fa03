package fr.taltanix.appfdj.common.bets.rtg.core.worker

import kotlinx.serialization.json.Json
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

/**
 * Worker de configuration des paris (API)
 */
/* RTG */ internal class KNBetConfigApiWorker(private val gameType: KNGameTypeEnum,
                        private val apiWorker: KNApiWorkerProtocol,
                        private val betApiHelper: KNBetApiHelperProtocol,
                        private val catalogWorker: KNCatalogWorkerProtocol,
                        private val gameConfigWorker: KNGamesConfigWorkerProtocol,
                        private val json: Json): KNBetConfigApiWorkerProtocol {

    /* RTG */ companion object {
    }
}
