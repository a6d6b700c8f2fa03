package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json

/**
 * Implements KNRenvaVexApiWorkerProtocol for the single gameType given at construction.
 */
internal class KNRenvaVexApiWorker(
    private val gameType : KNGameTypeEnum,
    private val apiWorker : KNApiWorkerProtocol,
    private val betApiHelper: KNBetApiHelperProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val gameConfigWorker: KNGamesConfigWorkerProtocol,
    private val json : Json
) : KNRenvaVexApiWorkerProtocol {
    /**
     * An empty companion still allows extensions to be declared on
     * KNRenvaVexApiWorker.Companion.
     */
    companion object
}
