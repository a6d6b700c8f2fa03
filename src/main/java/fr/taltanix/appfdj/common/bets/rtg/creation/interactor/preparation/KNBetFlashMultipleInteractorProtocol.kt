/*
 * Declares the flash-multiple interactor contract by joining the delegate-typed UI interactor
 * protocol with the action protocol for KNBetFlashMultipleAction.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNBetFlashMultipleInteractorProtocol: KNUIInteractorProtocol<KNBetFlashMultipleInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNBetFlashMultipleAction>
