/*
 * Immutable option recap: the grid is held privately and only the draw amount, selection flag and
 * explanation are exposed.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

data class KNBetRecapOptionModel(
    private val grid: KNBetGridProxy,
    override val betPreparationOptionDrawAmount: Int,
    override val isBetPreparationOptionSelected: Boolean,
    override val betPreparationOptionExplanation: KNBetExplanationEnum) : KNBetRecapOptionModelProtocol
