/*
 * Declares the three option explanations (multiplier, second draw and getStarPlus), each returned
 * as a model list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetOptionExplanationHelperProtocol {
    fun getMultiplier(): List<KNExplanationModel>
    fun getSecondDraw(): List<KNExplanationModel>
    fun getStarPlus(): List<KNExplanationModel>
}
