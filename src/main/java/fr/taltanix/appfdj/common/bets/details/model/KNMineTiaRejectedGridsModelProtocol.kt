/*
 * Contract for a rejected grids block: a title, the list of grid models, a mention text and one
 * bet explanation value.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNMineTiaRejectedGridsModelProtocol {
    val mineTiaRejectedGridsTitle: String
    val mineTiaRejectedGridsItems: List<KNGridModelProtocol>
    val mineTiaRejectedGridsMention: String
    val mineTiaRejectedGridsExplanation: KNBetExplanationEnum
}
