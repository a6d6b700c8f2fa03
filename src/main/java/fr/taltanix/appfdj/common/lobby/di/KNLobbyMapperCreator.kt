/*
 * Builds a KNLobbyMapper for a given lobby id, serving as a Kodein factory binding's creation
 * function.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyMapper
import org.kodein.di.bindings.BindingDI

internal object KNLobbyMapperCreator : (BindingDI<*>, KNLobbyIdEnum) -> KNLobbyMapper {
    /**
     * Passes the binding context's DI container to the mapper along with the lobby id. Each call
     * yields a new mapper.
     */
    override fun invoke(`$this$factory`: BindingDI<*>, lobbyID: KNLobbyIdEnum): KNLobbyMapper =
            KNLobbyMapper(`$this$factory`.di, lobbyID)
}
