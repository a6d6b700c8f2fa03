package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * Protocol for bet history terminated interactor.
 */
interface KNSolviVexTerminatedInteractorProtocol :
    KNUIInteractorProtocol<KNSolviVexTerminatedInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNSolviVexTerminatedAction>
