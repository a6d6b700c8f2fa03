package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStore
import lw0.b_2

/**
 * Receiver is ignored; each call builds a new store bound to lobbyID.
 */
internal object KNLobbyRefineStoreMultiton : (b_2<*>, KNLobbyIdEnum) ->
KNLobbyRefineStore {
    override fun invoke(`$this$multiton`: b_2<*>, lobbyID: KNLobbyIdEnum):
            KNLobbyRefineStore = KNLobbyRefineStore(lobbyID)
}
