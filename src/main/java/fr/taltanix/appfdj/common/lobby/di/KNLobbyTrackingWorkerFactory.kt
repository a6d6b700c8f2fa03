/*
 * Kodein factory building a KNLobbyTrackingWorker for one lobby: its first two constructor
 * arguments are resolved from the container by type, and the third is the lobbyID argument.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.worker.KNLobbyTrackingWorker
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

object KNLobbyTrackingWorkerFactory : (BindingDI<Any>, KNLobbyIdEnum) -> KNLobbyTrackingWorker by { factory, lobbyID ->
    KNLobbyTrackingWorker(
        factory.instance(),
        factory.instance(),
        lobbyID,
    )
}
