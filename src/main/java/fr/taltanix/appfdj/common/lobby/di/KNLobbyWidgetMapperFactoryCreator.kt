package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyWidgetMapperFactory
import lw0.b_2

/**
 * Only the receiver's di and lobbyID are handed to the widget mapper factory.
 */
internal object KNLobbyWidgetMapperFactoryCreator : (b_2<*>, KNLobbyIdEnum) ->
KNLobbyWidgetMapperFactory {
    override fun invoke(`$this$factory`: b_2<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyWidgetMapperFactory = KNLobbyWidgetMapperFactory(`$this$factory`.di,
            lobbyID)
}
