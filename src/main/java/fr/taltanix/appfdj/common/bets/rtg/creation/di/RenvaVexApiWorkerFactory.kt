/*
 * Builds a KNRenvaVexApiWorker for a given game type from dependencies held in a Kodein binding
 * context. The game type comes straight from the caller. The API, helper, catalog, games config
 * and schema collaborators are fetched from the context on every call and passed to the worker's
 * constructor.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNRenvaVexApiWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.bindings.BindingDI
import org.kodein.type.generic
import schema.SchemaProtocol

/**
 * Function object, so it can be passed wherever a (BindingDI<*>, KNGameTypeEnum) factory is expected.
 * Each call builds a new worker.
 */
internal object RenvaVexApiWorkerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNRenvaVexApiWorker {

    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum): KNRenvaVexApiWorker {
        // generic<T>() gives a type token that keeps the full type, so each of the five calls is
        // keyed by the interface declared on its left; all five pass null as the second argument.
        val apiWorker: KNApiWorkerProtocol = factory.c().f(generic<KNApiWorkerProtocol>(), null)
        val apiHelper: KNBetApiHelperProtocol = factory.c().f(generic<KNBetApiHelperProtocol>(), null)
        val catalogWorker: KNCatalogWorkerProtocol = factory.c().f(generic<KNCatalogWorkerProtocol>(), null)
        val configWorker: KNGamesConfigWorkerProtocol = factory.c().f(generic<KNGamesConfigWorkerProtocol>(), null)
        val schema: SchemaProtocol = factory.c().f(generic<SchemaProtocol>(), null)
        // Arguments are passed by position, so their order must match the KNRenvaVexApiWorker
        // constructor; gameType goes in first, unchanged.
        return KNRenvaVexApiWorker(
            gameType,
            apiWorker,
            apiHelper,
            catalogWorker,
            configWorker,
            schema,
        )
    }

}
