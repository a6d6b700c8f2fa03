package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction

/**
 * Worker class for tracking Illiko lobby refine screen
 */
internal interface KNIllikoLobbyRefineTrackingWorkerProtocol {
    /**
     * Filter and sort actions need the proxy; without it they trace nothing.
     */
    fun trace(route: KNLobbyRefineAction, proxy: KNLobbyRefineProxy? = null)
}
