/*
 * Joins the UI-delegate and action-handling contracts, so a caller sets the delegate and sends
 * KNBetFlashAction values through one interface.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

internal interface KNBetFlashInteractorProtocol :
    KNUIInteractorProtocol<KNBetFlashInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNBetFlashAction>
