package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelProtocol

/**
 * Protocol delegate for bet abo plus history interactor.
 */
interface KNBetsJalvaRelHistoryInteractorDelegateProtocol {

    /**
     * Trigger data.
     *
     * @param betsJalvaRelHistoryAction [KNBetsJalvaRelHistoryAction] History action.
     * @param betsJalvaRelHistoryModel [KNSolviVexModelProtocol] History model.
     */
    fun init(betsJalvaRelHistoryAction: KNBetsJalvaRelHistoryAction, betsJalvaRelHistoryModel: KNSolviVexModelProtocol)

    /**
     * Trigger error.
     *
     * @param betsJalvaRelHistoryAction [KNBetsJalvaRelHistoryAction] History action.
     * @param betsJalvaRelHistoryErrorModel [KNErrorModelProtocol] Error information.
     */
    fun error(betsJalvaRelHistoryAction: KNBetsJalvaRelHistoryAction, betsJalvaRelHistoryErrorModel: KNErrorModelProtocol)

    /**
     * Trigger logout action.
     */
    fun logout()

    /**
     * Trigger goto details.
     *
     * @param bet [KNSelsaRixProxy] Proxy bet to go to details.
     */
    fun goToDetails(bet: KNSelsaRixProxy)
}
