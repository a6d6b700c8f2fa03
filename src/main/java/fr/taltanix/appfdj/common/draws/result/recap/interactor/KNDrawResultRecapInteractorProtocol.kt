/*
 * Ties the recap interactor to its delegate type and uses KNDrawResultRecapAction as its action
 * type, so handlers work with that sealed hierarchy.
 */
package fr.taltanix.appfdj.common.draws.result.recap.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNDrawResultRecapInteractorProtocol : KNUIInteractorProtocol<KNDrawResultRecapInteractorDelegateProtocol>, KNActionInteractorProtocol<KNDrawResultRecapAction>
