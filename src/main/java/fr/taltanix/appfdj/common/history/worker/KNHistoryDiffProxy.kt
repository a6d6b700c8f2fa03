package fr.taltanix.appfdj.common.history.worker

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

/**
 * Diff proxy used on History page
 */
data class KNHistoryDiffProxy(
    val logged: Boolean,
    val oldState: KNSolviVexProxy,
    val newState: KNSolviVexProxy
)
