/*
 * Lists what a flash multiple selection screen reads: a title, an explanation kind, the balls,
 * amount rows grouped by specials count and an optional play label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNBetFlashMultipleModelProtocol {
    val title: String
    val explanation: KNBetExplanationEnum
    val numbers: List<KNBetNumberModelProtocol>
    val amounts: List<List<KNBetFlashMultipleAmountModelProtocol>>
    val play: String?
}
