/*
 * Read-only view of an option in the recap: draw amount, whether it is selected, and which
 * explanation applies.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNBetRecapOptionModelProtocol {

    val betPreparationOptionDrawAmount: Int
    val isBetPreparationOptionSelected: Boolean
    val betPreparationOptionExplanation: KNBetExplanationEnum
}
