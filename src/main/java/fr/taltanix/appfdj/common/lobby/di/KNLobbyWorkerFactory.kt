/*
 * Kodein factory creating a KNLobbyWorker for the given KNLobbyIdEnum, handing it the DI container
 * rather than resolved dependencies.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyWorker
import org.kodein.di.bindings.BindingDI

object KNLobbyWorkerFactory : (BindingDI<Any>, KNLobbyIdEnum) -> KNLobbyWorker by { factory, lobbyID ->
    KNLobbyWorker(factory.di, lobbyID)
}
