package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyRefineMapperFactory
import lw0.b_2

/**
 * Only the receiver's di and lobbyID are handed to the refine mapper factory.
 */
internal object KNLobbyRefineMapperFactoryCreator : (b_2<*>, KNLobbyIdEnum) ->
KNLobbyRefineMapperFactory {
    override fun invoke(`$this$factory`: b_2<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyRefineMapperFactory = KNLobbyRefineMapperFactory(`$this$factory`.di,
            lobbyID)
}
