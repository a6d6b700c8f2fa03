/*
 * Acts as a Kodein factory-binding function that turns a lobby id into a
 * KNLobbyRefineMapperFactory. It works the same way as the lobby mapper creator.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineMapperFactory
import org.kodein.di.bindings.BindingDI

internal object KNLobbyRefineMapperFactoryCreator : (BindingDI<*>, KNLobbyIdEnum) ->
KNLobbyRefineMapperFactory {
    /**
     * Forwards the binding's DI container first and the lobby id second, matching the
     * constructor's parameter order.
     */
    override fun invoke(`$this$factory`: BindingDI<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyRefineMapperFactory = KNLobbyRefineMapperFactory(`$this$factory`.di,
            lobbyID)
}
