package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

/**
 * Subscription explanation pages. Only getJalvaRel takes a game type; the other pages are already
 * split by game.
 */
interface KNBetAboExplanationHelperProtocol {
    fun getAboDuration(): List<KNExplanationModel>
    fun getAboDurationKeno(): List<KNExplanationModel>
    fun getAboPeriodEuromillions(): List<KNExplanationModel>
    fun getAboPeriodKeno(): List<KNExplanationModel>
    fun getAboPeriodLoto(): List<KNExplanationModel>
    fun getJalvaRel(gameType: KNGameTypeEnum): List<KNExplanationModel>
}
