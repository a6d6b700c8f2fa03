/*
 * Collects the Illiko lobby's dependency bindings into one named Kodein module, which get()
 * exposes so the container can import it. Each binding's scope sets how many instances exist:
 * singletons are created on first use and then shared, providers build a fresh object on every
 * retrieval, and factories build a new object from a KNLobbyIdEnum argument on every call.
 */
package fr.taltanix.appfdj.common.lobby.di.illiko

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.illiko.KNIllikoLobbyRefineBetFactory
import fr.taltanix.appfdj.common.lobby.data.mapper.illiko.KNIllikoLobbyRefineBetFactoryProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.illiko.KNIllikoLobbyRefineMapper
import fr.taltanix.appfdj.common.lobby.data.mapper.illiko.KNIllikoLobbyRefineMapperProtocol
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyRefineStateStore
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyRefineStateStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStore
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoLobbyApiWorker
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoLobbyApiWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoLobbyRefineTrackingWorker
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoLobbyRefineTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorker
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

class KNIllikoLobbyDIModule : KNFeatureDIModuleProtocol {

    /**
     * The module is built once, when this class is constructed, so every get() returns the same
     * set of bindings.
     */
    private val module: DI.Module = DI.Module("IllikoLobbyDIModule") {

        // The worker receives the container itself and resolves its own dependencies from it.
        bind<KNIllikoObteVikWorkerProtocol>() with singleton { KNIllikoObteVikWorker(di) }

        bind<KNIllikoLobbyApiWorkerProtocol>() with provider { KNIllikoLobbyApiWorker(di) }

        // As singletons, the two stores hold state shared by every consumer in the container.
        bind<KNIllikoLobbyObteVikStoreProtocol>() with singleton { KNIllikoLobbyObteVikStore() }

        // Callers must pass a lobby ID when retrieving this, so each mapper is tied to one lobby.
        bind<KNIllikoLobbyRefineMapperProtocol>() with factory { lobbyID: KNLobbyIdEnum -> KNIllikoLobbyRefineMapper(di, lobbyID) }

        bind<KNIllikoLobbyRefineStateStoreProtocol>() with singleton { KNIllikoLobbyRefineStateStore() }

        bind<KNIllikoLobbyRefineBetFactoryProtocol>() with provider { KNIllikoLobbyRefineBetFactory() }

        // The tracking and Drupal helper instances are resolved from the container, but this
        // module does not bind them, so another module must.
        bind<KNIllikoLobbyRefineTrackingWorkerProtocol>() with factory { lobbyID: KNLobbyIdEnum ->
            KNIllikoLobbyRefineTrackingWorker(
                instance<KNTrackingWorkerProtocol>(),
                instance<KNDrupalHelperProtocol>(),
                lobbyID
            )
        }

    }

    override fun get(): DI.Module {
        return module
    }

}
