/*
 * Kodein factory that builds a KNLobbyGameSearchWorker for the given KNLobbyGameSearchTypeEnum,
 * passing the DI container along; each call constructs a new worker.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.worker.search.KNLobbyGameSearchWorker
import org.kodein.di.bindings.BindingDI

object KNLobbyGameSearchWorkerFactory : (BindingDI<Any>, KNLobbyGameSearchTypeEnum) -> KNLobbyGameSearchWorker by { factory, type ->
    KNLobbyGameSearchWorker(factory.di, type)
}
