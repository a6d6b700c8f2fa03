/*
 * Contract for the group-game page, which KNBetExplanationHelper receives through its constructor.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetGroupGameExplanatationHelperProtocol {
    fun getGroupGame(): List<KNExplanationModel>
}
