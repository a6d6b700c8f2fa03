/*
 * Declares the contract for lobby analytics: one page-view trace and one trace per routing action.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction

interface KNLobbyTrackingWorkerProtocol {
    fun tracePageView()
    fun traceRouting(route: KNLobbyAction.KNRouting)
}
