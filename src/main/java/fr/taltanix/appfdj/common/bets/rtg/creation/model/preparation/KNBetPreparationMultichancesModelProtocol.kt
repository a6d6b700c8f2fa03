/*
 * Describes the Multichances section: the title, subtitle and selection texts, an explanation key,
 * the list of closed packs to choose from and the legal mention shown with them.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNBetPreparationMultichancesModelProtocol {
    val betPreparationMultichancesLegalMentions: KNBetPreparationMultichancesMentionModelProtocol
    val betPreparationMultichancesExplanation: KNBetExplanationEnum
    val betPreparationMultichancesTitle: String
    val betPreparationMultichancesSubtitle: String
    val betPreparationMultichancesSelection: String
    val betPreparationMultichancesPacks: List<KNBetPackClosedModelProtocol>
}
