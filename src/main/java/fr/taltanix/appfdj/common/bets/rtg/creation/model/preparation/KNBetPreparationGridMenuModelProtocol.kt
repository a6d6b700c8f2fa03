/*
 * Describes one grid menu entry: what kind it is, its loading state and its label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

interface KNBetPreparationGridMenuModelProtocol {
    val betGridMenuState: KNValidationStateEnum
    val betGridMenuType: KNBetGridMenuEnum
    val betGridMenuValue: String
}
