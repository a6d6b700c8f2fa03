/*
 * Supplies the DI container with KNBetFlashApiWorker instances, one per call, each tied to the
 * game type given when it is resolved. It gathers the same five dependencies as the bet config
 * factory, then builds the worker with named arguments, so the order of the lookups does not
 * affect the result.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import bindings.DIFactoryScope
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetFlashApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.generic

internal object KNBetFlashApiWorkerFactory : (DIFactoryScope<Any>, KNGameTypeEnum) -> KNBetFlashApiWorker {
    /**
     * Every lookup runs again on each call, so each worker gets whatever the container returns at
     * that moment for these untagged types.
     */
    override fun invoke(scope: DIFactoryScope<Any>, gameType: KNGameTypeEnum): KNBetFlashApiWorker {
        val apiWorker: KNApiWorkerProtocol = scope.directDI.Instance(generic<KNApiWorkerProtocol>(), null)
        val betApiHelper: KNBetApiHelperProtocol = scope.directDI.Instance(generic<KNBetApiHelperProtocol>(), null)
        val catalogWorker: KNCatalogWorkerProtocol = scope.directDI.Instance(generic<KNCatalogWorkerProtocol>(), null)
        val gamesConfigWorker: KNGamesConfigWorkerProtocol =
            scope.directDI.Instance(generic<KNGamesConfigWorkerProtocol>(), null)
        val appSchemas: Json = scope.directDI.Instance(generic<Json>(), null)
        // betApiHelper is the one dependency that the ESA factory leaves out.
        return KNBetFlashApiWorker(
            gameType = gameType,
            apiWorker = apiWorker,
            betApiHelper = betApiHelper,
            catalogWorker = catalogWorker,
            gamesConfigWorker = gamesConfigWorker,
            appSchemas = appSchemas,
        )
    }
}
