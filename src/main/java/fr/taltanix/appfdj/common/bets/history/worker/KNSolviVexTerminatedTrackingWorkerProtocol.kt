/*
 * Declares the single entry point that turns a terminated-history action into tracking calls.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedAction

interface KNSolviVexTerminatedTrackingWorkerProtocol {

    fun trace(action: KNSolviVexTerminatedAction)

}
