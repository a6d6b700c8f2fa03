/*
 * Declares the single call that returns the multiple-grid explanation, whose text depends on the
 * game type given.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetMultipleExplanationHelperProtocol {
    fun getMultiple(gameType: KNGameTypeEnum): List<KNExplanationModel>
}
