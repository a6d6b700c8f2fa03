/*
 * Combines a UI interactor bound to this delegate type with the action-handling contract.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNMineTiaInteractorProtocol :
    KNUIInteractorProtocol<KNMineTiaInteractorDelegateProtocol>,
    KNMineTiaActionInteractorProtocol
