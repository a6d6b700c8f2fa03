/*
 * Contract for the raffle explanation content: one EuroMillions and one per-game Loto-style list,
 * each in a plain and a MultiChances form.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel

interface KNBetRaffleExplanationHelperProtocol {
    fun getRaffleEuromillions(): List<KNExplanationModel>
    /**
     * The game type selects both the config that is read and the title shown in the text.
     */
    fun getRaffleLoto(gameType: KNGameTypeEnum): List<KNExplanationModel>
    fun getRaffleMultichancesEuromillions(): List<KNExplanationModel>
    fun getRaffleMultichancesLoto(gameType: KNGameTypeEnum): List<KNExplanationModel>
}
