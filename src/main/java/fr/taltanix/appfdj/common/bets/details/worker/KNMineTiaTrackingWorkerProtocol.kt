/*
 * Contract for sending analytics for a screen action, written as an infix call.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction

interface KNMineTiaTrackingWorkerProtocol {
    infix fun trace(action: KNMineTiaAction)
}
