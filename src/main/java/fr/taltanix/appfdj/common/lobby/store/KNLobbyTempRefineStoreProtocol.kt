/*
 * Contract to set, read and clear one temporary refine value.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

public interface KNLobbyTempRefineStoreProtocol {
    public fun getTempRefine(): KNLobbyRefineProxy?
    public fun updateTempRefine(refineProxy: KNLobbyRefineProxy)
    public fun clearTempRefine()
}
