/*
 * Combines the UI delegate contract with an action entry point typed to delete actions; the
 * termination interactor implements it.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNBetJalvaRelTerminationInteractorProtocol :
    KNUIInteractorProtocol<KNBetJalvaRelTerminationInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNMineTiaAction.KNBetJalvaRelDeleteAction>
