/*
 * Binds the history screen's delegate type and its KNHistoryAction type into one interactor
 * contract.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNHistoryInteractorProtocol : KNUIInteractorProtocol<KNHistoryInteractorDelegateProtocol>,
        KNActionInteractorProtocol<KNHistoryAction>
