/*
 * Exposes the rejected-grid section of the confirmation: a title, a mention, the grid list and the
 * explanation, all non-null. KNCaldaRioModelProtocol holds this section as a nullable property.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNCaldaRioRejectedGridsModelProtocol {
    //Properties
    val caldaRioRejectedGridsTitle: String
    val caldaRioRejectedGridsMention: String
    val caldaRioRejectedGridsItems: List<KNGridModelProtocol>
    val caldaRioRejectedGridsExplanation: KNBetExplanationEnum
}
