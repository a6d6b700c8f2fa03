/*
 * Declares the speedy interactor by joining the delegate-typed UI interactor protocol with the
 * shared bet action protocol.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetActionInteractorProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNBetSpeedyInteractorProtocol: KNUIInteractorProtocol<KNBetSpeedyInteractorDelegateProtocol>,
    KNBetActionInteractorProtocol {

    /**
     * Exposes the game type to callers, which none of the other interactor protocols here do.
     */
    val gameType: KNGameTypeEnum
}
