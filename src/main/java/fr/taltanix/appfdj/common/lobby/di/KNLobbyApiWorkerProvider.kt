/*
 * Kodein provider building a KNLobbyApiWorker whose three constructor arguments are each resolved
 * from the container by parameter type.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.worker.KNLobbyApiWorker
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object KNLobbyApiWorkerProvider : (NoArgBindingDI<Any>) -> KNLobbyApiWorker by { provider ->
    KNLobbyApiWorker(provider.instance(), provider.instance(), provider.instance())
}
