package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.KNLobbyMapper
import lw0.b_2

/**
 * Builds a new mapper from the receiver's di and lobbyID on every call.
 */
internal object KNLobbyMapperCreator : (b_2<*>, KNLobbyIdEnum) -> KNLobbyMapper {
    override fun invoke(`$this$factory`: b_2<*>, lobbyID: KNLobbyIdEnum): KNLobbyMapper =
            KNLobbyMapper(`$this$factory`.di, lobbyID)
}
