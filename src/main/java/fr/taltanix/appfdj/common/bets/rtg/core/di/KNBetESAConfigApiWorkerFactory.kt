/*
 * Creates a KNBetESAConfigApiWorker for each requested game type when the DI container calls this
 * factory. Unlike the other worker factories here, it resolves only four dependencies and leaves
 * out the bet API helper, then hands them with the game type to the worker's constructor.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import bindings.DIFactoryScope
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetESAConfigApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.type.generic

internal object KNBetESAConfigApiWorkerFactory : (DIFactoryScope<Any>, KNGameTypeEnum) -> KNBetESAConfigApiWorker {
    /**
     * gameType comes from the caller rather than from the container, so this one factory serves
     * every KNGameTypeEnum value.
     */
    override fun invoke(scope: DIFactoryScope<Any>, gameType: KNGameTypeEnum): KNBetESAConfigApiWorker {
        val apiWorker: KNApiWorkerProtocol = scope.directDI.Instance(generic<KNApiWorkerProtocol>(), null)
        val catalogWorker: KNCatalogWorkerProtocol = scope.directDI.Instance(generic<KNCatalogWorkerProtocol>(), null)
        val gamesConfigWorker: KNGamesConfigWorkerProtocol =
            scope.directDI.Instance(generic<KNGamesConfigWorkerProtocol>(), null)
        // The Json resolved here is whatever the container binds without a tag, and it is passed
        // on under the name appSchemas.
        val appSchemas: Json = scope.directDI.Instance(generic<Json>(), null)
        return KNBetESAConfigApiWorker(
            gameType = gameType,
            apiWorker = apiWorker,
            catalogWorker = catalogWorker,
            gamesConfigWorker = gamesConfigWorker,
            appSchemas = appSchemas,
        )
    }
}
