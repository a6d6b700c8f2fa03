/*
 * Declares the game feature's Kodein bindings in one module named "GameDIModule", which get()
 * hands out for assembly into a DI container. Most bindings are providers, so each lookup builds a
 * new object. The store is the one singleton, so everything resolved from the same container
 * shares its state. Some classes receive the container itself, while others get their arguments
 * resolved when they are built.
 */
package fr.taltanix.appfdj.common.core.di.game

import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapper
import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapperProtocol
import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.store.game.KNGamesStore
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNGamesHelper
import fr.taltanix.appfdj.common.core.utils.KNGamesHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGameSearchWorker
import fr.taltanix.appfdj.common.core.worker.game.KNGameSearchWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesApiWorker
import fr.taltanix.appfdj.common.core.worker.game.KNGamesApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorker
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorker
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorker
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

class KNGameDIModule : KNFeatureDIModuleProtocol {

    private val module: DI.Module = DI.Module("GameDIModule") {
        // Passing di lets the class resolve its own dependencies from whichever container imports
        // this module.
        bind<KNGamesApiWorkerProtocol>() with provider { KNGamesApiWorker(di) }
        // Kodein infers each instance() from the constructor's parameter types, and resolves it
        // when this provider runs.
        bind<KNGamesWorkerProtocol>() with provider { KNGamesWorker(instance(), instance(), instance()) }
        bind<KNGameSearchWorkerProtocol>() with provider { KNGameSearchWorker(instance(), instance()) }
        bind<KNGamesTrackingWorkerProtocol>() with provider { KNGamesTrackingWorker(di) }
        // A singleton here is scoped to the container.
        bind<KNGamesStoreProtocol>() with singleton { KNGamesStore() }
        bind<KNGameMapperProtocol>() with provider { KNGameMapper(di) }
        bind<KNGamesHelperProtocol>() with provider { KNGamesHelper() }
        bind<KNGamesConfigWorkerProtocol>() with provider { KNGamesConfigWorker(di) }
    }

    /**
     * Each call returns the same module object.
     */
    override fun get(): DI.Module {
        return module
    }
}
