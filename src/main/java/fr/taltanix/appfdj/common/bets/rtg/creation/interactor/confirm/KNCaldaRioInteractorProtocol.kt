/*
 * Confirm-screen interactor contract that takes KNCaldaRioAction input, reports back through a
 * KNCaldaRioInteractorDelegateProtocol delegate, and exposes the game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

/**
 * The delegate type argument sets which callbacks the interactor can reach: init, error, help and
 * navigation.
 */
interface KNCaldaRioInteractorProtocol : KNUIInteractorProtocol<KNCaldaRioInteractorDelegateProtocol>, KNCaldaRioActionInteractorProtocol {

    /**
     * The game type being played.
     */
    val gameType: KNGameTypeEnum
}
