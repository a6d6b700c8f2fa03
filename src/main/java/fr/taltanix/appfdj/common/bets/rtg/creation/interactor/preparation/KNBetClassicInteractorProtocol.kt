/*
 * Combines the UI interactor contract, typed to the classic delegate, with the bet action
 * contract, and adds the game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetActionInteractorProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * KNBetClassic interactor protocol
 */
interface KNBetClassicInteractorProtocol: KNUIInteractorProtocol<KNBetClassicInteractorDelegateProtocol>, KNBetActionInteractorProtocol {

    /**
     * Read by the config error handler to build the blocking game-not-available error.
     */
    val gameType: KNGameTypeEnum

}
