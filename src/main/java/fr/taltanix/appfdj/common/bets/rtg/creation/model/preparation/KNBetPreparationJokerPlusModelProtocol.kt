/*
 * Describes the Joker+ section: an explanation key, exactly two game models and an optional
 * jackpot mention.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusJackpotModelProtocol

interface KNBetPreparationJokerPlusModelProtocol {
    val betPreparationJokerPlusExplanation: KNBetExplanationEnum
    val betPreparationJokerPlusGameOne: KNBetPreparationJokerPlusGameModelProtocol
    val betPreparationJokerPlusGameTwo: KNBetPreparationJokerPlusGameModelProtocol
    /**
     * Nullable so an implementation may omit the mention; KNBetPreparationJokerPlusModel always
     * supplies one.
     */
    val betPreparationJokerPlusMention: KNBetJokerPlusJackpotModelProtocol?
}
