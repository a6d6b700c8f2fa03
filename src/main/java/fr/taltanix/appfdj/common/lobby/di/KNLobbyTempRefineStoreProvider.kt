/*
 * Supplies the creation function for a no-argument Kodein binding of KNLobbyTempRefineStore.
 */
package fr.taltanix.appfdj.common.lobby.di

import fr.taltanix.appfdj.common.lobby.store.KNLobbyTempRefineStore
import org.kodein.di.bindings.NoArgBindingDI

internal object KNLobbyTempRefineStoreProvider : (NoArgBindingDI<*>) ->
KNLobbyTempRefineStore {
    /**
     * Constructs the store with no arguments. Whether one instance is shared depends on how the
     * binding registers this function.
     */
    override fun invoke(`$this$singleton`: NoArgBindingDI<*>): KNLobbyTempRefineStore =
            KNLobbyTempRefineStore()
}
