package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction

/**
 * Refine lobby workers used to tag refine lobby interactions.
 */
interface KNBingoLobbyRefineTrackingWorkerProtocol {
    /**
     * Used to trac from external classes
     *
     * @param route The route performed. Only [KNLobbyRefineAction.KNScreenView], [KNLobbyRefineAction.KNFilter],
     * [KNLobbyRefineAction.KNReset], [KNLobbyRefineAction.KNSort], [KNLobbyRefineAction.KNSortChoiceOrder]
     * and [KNLobbyRefineAction.KNRouting.KNValidateSelection] are handled
     * @param proxy A lobby refine proxy. If not [KNLobbyRefineAction.KNScreenView] action, that proxy is
     * required in order to have any data to perform tracking
     */
    fun trace(route: KNLobbyRefineAction, proxy: KNLobbyRefineProxy? = null)
}
