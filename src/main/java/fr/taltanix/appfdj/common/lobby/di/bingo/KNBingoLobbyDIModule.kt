/*
 * Groups the bingo lobby bindings into one Kodein module, which callers get through get(). The API
 * worker, rooms worker and bet factory are bound with provider, so each lookup builds a new
 * instance. The refine mapper and refine tracking worker are bound with factory, so a
 * KNLobbyIdEnum must be supplied whenever one is retrieved. The two workers and the mapper receive
 * the container's di to resolve their own dependencies.
 */
package fr.taltanix.appfdj.common.lobby.di.bingo

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.bingo.KNBingoLobbyRefineBetFactory
import fr.taltanix.appfdj.common.lobby.data.mapper.bingo.KNBingoLobbyRefineBetFactoryProtocol
import fr.taltanix.appfdj.common.lobby.data.mapper.bingo.KNBingoLobbyRefineMapper
import fr.taltanix.appfdj.common.lobby.data.mapper.bingo.KNBingoLobbyRefineMapperProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoLobbyApiWorker
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoLobbyApiWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoLobbyRefineTrackingWorker
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoLobbyRefineTrackingWorkerProtocol
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoRoomsWorker
import fr.taltanix.appfdj.common.lobby.worker.bingo.KNBingoRoomsWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.provider

class KNBingoLobbyDIModule: KNFeatureDIModuleProtocol {
    /**
     * Built once per KNBingoLobbyDIModule instance, when that instance is created.
     */
    private val module = DI.Module(
        name = "BingoLobbyDIModule"
    ){
        bind<KNBingoLobbyApiWorkerProtocol>() with provider { KNBingoLobbyApiWorker(di) }

        bind<KNBingoRoomsWorkerProtocol>() with provider { KNBingoRoomsWorker(di) }

        // Each call with a lobby ID gives a new mapper tied to that ID; the mapper cannot be
        // retrieved without an ID.
        bind<KNBingoLobbyRefineMapperProtocol>() with factory { lobbyID: KNLobbyIdEnum ->
                KNBingoLobbyRefineMapper(
                    di = di,
                    lobbyID = lobbyID
                )
            }

        // Takes no constructor arguments, so this binding needs nothing else from the container.
        bind<KNBingoLobbyRefineBetFactoryProtocol>() with provider { KNBingoLobbyRefineBetFactory() }

        // Each call makes a new worker for the given lobby. trackingWorker and drupalHelper are resolved
        // from the container when it is built, so another module must bind them.
        bind<KNBingoLobbyRefineTrackingWorkerProtocol>() with factory { lobbyID: KNLobbyIdEnum ->
                KNBingoLobbyRefineTrackingWorker(
                    trackingWorker = instance(),
                    drupalHelper = instance(),
                    lobbyID = lobbyID
                )
            }
    }

    /**
     * Hands back the same module object on every call, so its bindings are not rebuilt.
     */
    override fun get(): DI.Module =
        module
}
