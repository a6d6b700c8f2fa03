/*
 * Kodein factory building a KNLobbyGameSearchTrackingWorker: its first two arguments are resolved
 * from the container by type, while lobbyID and searchType come from the KNArgs argument.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchTrackingWorker
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

object KNLobbyGameSearchTrackingWorkerFactory : (BindingDI<Any>, KNLobbyGameSearchTrackingWorker.KNArgs) -> KNLobbyGameSearchTrackingWorker by { factory, args ->
    KNLobbyGameSearchTrackingWorker(factory.instance(), factory.instance(), args.lobbyID, args.searchType)
}
