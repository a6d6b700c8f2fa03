/*
 * Maps a lobby id to a new KNLobbyWidgetMapperFactory, acting as a Kodein factory binding's
 * creation function alongside the refine mapper creator.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyWidgetMapperFactory
import org.kodein.di.bindings.BindingDI

internal object KNLobbyWidgetMapperFactoryCreator : (BindingDI<*>, KNLobbyIdEnum) ->
KNLobbyWidgetMapperFactory {
    /**
     * Hands over the binding's DI container together with the lobby id. Each call constructs a
     * separate factory instance.
     */
    override fun invoke(`$this$factory`: BindingDI<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyWidgetMapperFactory = KNLobbyWidgetMapperFactory(`$this$factory`.di,
            lobbyID)
}
