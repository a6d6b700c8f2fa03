/*
 * The contract the search lobby calls to trace user actions and search errors.
 */
package fr.taltanix.appfdj.common.lobby.worker.search

import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchAction

interface KNLobbyGameSearchTrackingWorkerProtocol {
    fun trace(route: KNLobbyGameSearchAction, keyboardInput: String)
    fun traceError(keyboardInput: String)
}
