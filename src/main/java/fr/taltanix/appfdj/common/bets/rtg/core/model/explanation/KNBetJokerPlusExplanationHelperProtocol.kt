/*
 * Declares the single call that returns the Joker+ explanation content as an ordered model list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetJokerPlusExplanationHelperProtocol {
    fun getJokerPlus(): List<KNExplanationModel>
}
