/*
 * Declares the contract of the history worker: mineTia routes a bet entry to exactly one of its
 * callbacks. init and update report history loading through the init, update and
 * authenticationRequired callbacks.
 */
package fr.taltanix.appfdj.common.history.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy

interface KNHistoryWorkerProtocol {
    fun mineTia(
        proxy: KNSelsaRixProxy,
        bingoRoom: (String) -> Unit,
        illikoGame: (String) -> Unit,
        mineTia: (KNSelsaRixProxy) -> Unit,
    )

    fun init(
        init: (KNHistoryDiffProxy) -> Unit,
        update: (KNHistoryDiffProxy) -> Unit,
        authenticationRequired: () -> Unit,
    )

    fun update(
        forceRefresh: Boolean,
        init: (KNHistoryDiffProxy) -> Unit,
        update: (KNHistoryDiffProxy) -> Unit,
        authenticationRequired: () -> Unit,
    )
}
