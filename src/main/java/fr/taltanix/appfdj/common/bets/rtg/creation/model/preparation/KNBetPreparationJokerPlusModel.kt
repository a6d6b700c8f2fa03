/*
 * Presents the Joker+ section of bet preparation from a list of Joker+ proxies. The first two
 * entries become games numbered 1 and 2, shown alongside a fixed explanation key and a fixed
 * jackpot mention. Each property builds a fresh model on every read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusJackpotModel

internal class KNBetPreparationJokerPlusModel(
    private val jokerPlus: List<KNBetJokerPlusProxy>
) : KNBetPreparationJokerPlusModelProtocol {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------
    override val betPreparationJokerPlusExplanation: KNBetExplanationEnum
        get() = KNBetExplanationEnum.JOKER_PLUS

    /**
     * Needs at least two list entries: jokerPlus[0] is labelled game 1 and jokerPlus[1] game 2,
     * and entries past index 1 are never shown.
     */
    override val betPreparationJokerPlusGameOne: KNBetPreparationJokerPlusGameModel
        get() = KNBetPreparationJokerPlusGameModel(
            jokerPlus[0],
            1
        )

    override val betPreparationJokerPlusGameTwo: KNBetPreparationJokerPlusGameModel
        get() = KNBetPreparationJokerPlusGameModel(
            jokerPlus[1],
            2
        )

    override val betPreparationJokerPlusMention get() = KNBetJokerPlusJackpotModel("jusqu'à", "500 000 €")
}
