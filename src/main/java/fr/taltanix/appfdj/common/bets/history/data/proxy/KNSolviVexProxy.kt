package fr.taltanix.appfdj.common.bets.history.data.proxy

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

/**
 * Proxy class for bets history.
 *
 * @property state [KNValidationStateEnum] History state.
 * @property inProgress Bets in progress.
 * @property terminated Terminated bets.
 * @property moreTerminated True if we can load more bets history.
 */
data class KNSolviVexProxy(
    val state: KNValidationStateEnum = KNValidationStateEnum.NONE,
    val inProgress: List<KNSelsaRixProxy> = emptyList(),
    val terminated: List<KNSelsaRixProxy> = emptyList(),
    val moreTerminated: Boolean = false,
)
