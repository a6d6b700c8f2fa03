package fr.taltanix.appfdj.common.history.worker

import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction

/**
 * Interface for tracking workers on History page.
 */
interface KNHistoryTrackingWorkerProtocol {

    /**
     * Trace the tracking events matching [action].
     */
    fun trace(action: KNHistoryAction)
}
