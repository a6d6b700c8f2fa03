/*
 * Declares the Multichances content: a fixed introduction and a how-it-works guide that varies
 * with the given game type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetMultichancesExplanationHelperProtocol {
    fun getMultichances(): List<KNExplanationModel>
    fun getMultichancesHowItWorks(gameType: KNGameTypeEnum): List<KNExplanationModel>
}
