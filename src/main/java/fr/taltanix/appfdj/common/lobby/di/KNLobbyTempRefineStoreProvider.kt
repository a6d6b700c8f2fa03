package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.store.KNLobbyTempRefineStore
import lw0.k_2

/**
 * Receiver is ignored; the temp refine store takes no constructor arguments at all.
 */
internal object KNLobbyTempRefineStoreProvider : (k_2<*>) ->
KNLobbyTempRefineStore {
    override fun invoke(`$this$singleton`: k_2<*>): KNLobbyTempRefineStore =
            KNLobbyTempRefineStore()
}
