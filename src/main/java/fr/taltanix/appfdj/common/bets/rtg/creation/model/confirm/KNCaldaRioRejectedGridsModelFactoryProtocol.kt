/*
 * Declares what a rejected-grid factory provides: a title, a mention and an explanation, read as
 * properties, and a method that turns a KNBetProxy's rejected grids into grid models ready for
 * display.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

interface KNCaldaRioRejectedGridsModelFactoryProtocol {
    //Properties
    val caldaRioRejectedGridsTitle: String
    val caldaRioRejectedGridsMention: String
    val caldaRioRejectedGridsExplanation: KNBetExplanationEnum

    //Methods
    fun getCaldaRioRejectedGridsItems(bet: KNBetProxy): List<KNGridModelProtocol>
}
