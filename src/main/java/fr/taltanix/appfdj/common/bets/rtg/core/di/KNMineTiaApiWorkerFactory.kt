/*
 * Produces a KNMineTiaApiWorker for a given game type when the DI container invokes this factory.
 * Five untagged dependencies are fetched from the scope's direct DI and passed with the game type
 * into the worker's constructor, and nothing is kept between calls.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import bindings.DIFactoryScope
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.generic

internal object KNMineTiaApiWorkerFactory : (DIFactoryScope<Any>, KNGameTypeEnum) -> KNMineTiaApiWorker {
    override fun invoke(scope: DIFactoryScope<Any>, gameType: KNGameTypeEnum): KNMineTiaApiWorker {
        val apiWorker: KNApiWorkerProtocol = scope.directDI.Instance(generic<KNApiWorkerProtocol>(), null)
        val betApiHelper: KNBetApiHelperProtocol = scope.directDI.Instance(generic<KNBetApiHelperProtocol>(), null)
        val catalogWorker: KNCatalogWorkerProtocol = scope.directDI.Instance(generic<KNCatalogWorkerProtocol>(), null)
        val gamesConfigWorker: KNGamesConfigWorkerProtocol =
            scope.directDI.Instance(generic<KNGamesConfigWorkerProtocol>(), null)
        // The local is named appSchema but is passed as the worker's appSchemas parameter, so
        // renaming one does not require renaming the other.
        val appSchema: Json = scope.directDI.Instance(generic<Json>(), null)
        // Each invocation constructs a new worker, and this object keeps no reference to it.
        return KNMineTiaApiWorker(
            gameType = gameType,
            apiWorker = apiWorker,
            betApiHelper = betApiHelper,
            catalogWorker = catalogWorker,
            gamesConfigWorker = gamesConfigWorker,
            appSchemas = appSchema,
        )
    }
}
