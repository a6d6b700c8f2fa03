package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * Protocol class for bet abo plus history interactor.
 */
interface KNBetsJalvaRelHistoryInteractorProtocol :
    KNUIInteractorProtocol<KNBetsJalvaRelHistoryInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNBetsJalvaRelHistoryAction>
