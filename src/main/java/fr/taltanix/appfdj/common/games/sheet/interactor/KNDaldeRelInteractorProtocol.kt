package fr.taltanix.appfdj.common.games.sheet.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * Pairs delegate-based UI callbacks with handling of KNDaldeRelAction values.
 */
interface KNDaldeRelInteractorProtocol: KNUIInteractorProtocol<KNDaldeRelInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNDaldeRelAction>
