/*
 * Describes what a group-game toggle offers to display: an explanation key, on and off labels, a
 * title and whether the toggle is selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNBetPreparationGroupGameModelProtocol {
    val betPreparationGroupGameExplanation: KNBetExplanationEnum
    val betPreparationGroupGameTextOff: String
    val betPreparationGroupGameTextOn: String
    val betPreparationGroupGameTitle: String
    val isBetPreparationGroupGameSelected: Boolean
}
