/*
 * Declares one entry point through which actions are passed for tracing.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction

interface KNBetJalvaRelDeleteTrackingWorkerProtocol {
    fun trace(action: KNMineTiaAction)
}
