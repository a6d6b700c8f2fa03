/*
 * Single entry point for explanation pages: one constant plus a game type yields the list of
 * models to show.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetExplanationHelperProtocol {
    fun getExplanation(explanation: KNBetExplanationEnum, gameType: KNGameTypeEnum): List<KNExplanationModel>
}
