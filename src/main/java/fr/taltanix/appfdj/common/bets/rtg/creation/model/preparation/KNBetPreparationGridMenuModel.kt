/*
 * Immutable value for one grid menu entry: its kind, its validation or loading state and its
 * displayed label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

data class KNBetPreparationGridMenuModel(
    override val betGridMenuType: KNBetGridMenuEnum,
    override val betGridMenuState: KNValidationStateEnum,
    override val betGridMenuValue: String
) : KNBetPreparationGridMenuModelProtocol
