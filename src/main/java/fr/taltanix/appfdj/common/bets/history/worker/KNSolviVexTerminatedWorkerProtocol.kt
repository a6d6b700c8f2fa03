/*
 * Callback contract for loading terminated bet history, where results arrive through success,
 * error or authenticationRequired instead of return values.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

interface KNSolviVexTerminatedWorkerProtocol {
    fun init(success: (KNSolviVexProxy) -> Unit, error: () -> Unit, authenticationRequired: () -> Unit)

    fun seeMore(success: (KNSolviVexProxy) -> Unit, error: () -> Unit, authenticationRequired: () -> Unit)

    fun update(success: () -> Unit, authenticationRequired: () -> Unit)
}
