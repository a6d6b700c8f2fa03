package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.model.KNSolviVexTerminatedModelProtocol
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol

/**
 * Protocol delegate for bet history terminated interactor.
 */
interface KNSolviVexTerminatedInteractorDelegateProtocol {

    /**
     * Trigger init action.
     *
     * @param solviVexTerminatedAction [KNSolviVexTerminatedAction] Bet history terminated action.
     * @param solviVexTerminatedModel [KNSolviVexTerminatedModelProtocol] Bet history terminated model.
     */
    fun init(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedModel: KNSolviVexTerminatedModelProtocol,
    )

    /**
     * Trigger error action.
     *
     * @param solviVexTerminatedAction [KNSolviVexTerminatedAction] Bet history terminated action.
     * @param solviVexTerminatedErrorModel [KNErrorModelProtocol] Bet history terminated error.
     */
    fun error(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedErrorModel: KNErrorModelProtocol,
    )

    /**
     * Trigger update action.
     *
     * @param solviVexTerminatedAction [KNSolviVexTerminatedAction] Bet history terminated action.
     * @param solviVexTerminatedModel [KNSolviVexTerminatedModelProtocol] Bet history terminated model.
     */
    fun update(
        solviVexTerminatedAction: KNSolviVexTerminatedAction,
        solviVexTerminatedModel: KNSolviVexTerminatedModelProtocol,
    )

    /**
     * Trigger logout action.
     */
    fun logout()

    /**
     * Trigger go to details action.
     *
     * @param bet [KNSelsaRixProxy] Bet proxy to go to details.
     */
    fun goToDetails(bet: KNSelsaRixProxy)
}
