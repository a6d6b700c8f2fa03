/*
 * Declares what a recap interactor exposes beyond its UI delegate and bet-action contracts: the
 * game type, bet mode and a maximum grid count, all read-only.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetActionInteractorProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNBetRecapInteractorProtocol :
    KNUIInteractorProtocol<KNBetRecapInteractorDelegateProtocol>,
    KNBetActionInteractorProtocol {

    val gameType: KNGameTypeEnum
    val betMode: KNBetModeEnum

    val maxGridsCount: Int
}
