/*
 * Contract for sending the analytics for one history-screen action, implemented by
 * `KNBetsJalvaRelHistoryTrackingWorker`.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryAction

internal interface KNBetsJalvaRelHistoryTrackingWorkerProtocol {
    fun trace(action: KNBetsJalvaRelHistoryAction)
}
