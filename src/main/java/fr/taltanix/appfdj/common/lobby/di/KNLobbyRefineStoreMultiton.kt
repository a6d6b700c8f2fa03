/*
 * Builds a KNLobbyRefineStore keyed by lobby id for a Kodein binding. Unlike the mapper creators,
 * it never hands the DI container on.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStore
import org.kodein.di.bindings.BindingDI

internal object KNLobbyRefineStoreMultiton : (BindingDI<*>, KNLobbyIdEnum) ->
KNLobbyRefineStore {
    /**
     * The binding context goes unused. The store receives only the lobby id, so it cannot resolve
     * other dependencies through this path.
     */
    override fun invoke(`$this$multiton`: BindingDI<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyRefineStore = KNLobbyRefineStore(lobbyID)
}
