/*
 * Holds one KNLobbyRefineProxy in an AtomicReference, starting from its no-argument instance.
 */
package fr.taltanix.appfdj.common.lobby.store.illiko

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import java.util.concurrent.atomic.AtomicReference

public class KNIllikoLobbyRefineStateStore : KNIllikoLobbyRefineStateStoreProtocol {
    private val refineProxy = AtomicReference(KNLobbyRefineProxy())
}
