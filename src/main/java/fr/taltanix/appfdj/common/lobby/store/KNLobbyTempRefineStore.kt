/*
 * Holds at most one temporary KNLobbyRefineProxy in an AtomicReference that update replaces, get
 * reads and clear resets to null.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import java.util.concurrent.atomic.AtomicReference

public class KNLobbyTempRefineStore : KNLobbyTempRefineStoreProtocol {
    /**
     * Null at start and again after clearTempRefine.
     */
    private val temporaryRefineProxy = AtomicReference<KNLobbyRefineProxy?>(null)

    override fun clearTempRefine() =
        temporaryRefineProxy.set(null)

    override fun getTempRefine(): KNLobbyRefineProxy? =
        temporaryRefineProxy.get()

    override fun updateTempRefine(refineProxy: KNLobbyRefineProxy) =
        temporaryRefineProxy.set(refineProxy)
}
