/*
 * Declares the closed multichances interactor by joining the delegate-typed UI interactor protocol
 * with the shared bet action protocol.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNBetMultichancesClosedInteractorProtocol: KNUIInteractorProtocol<KNBetMultichancesClosedInteractorDelegateProtocol>,
    KNBetActionInteractorProtocol
