package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

/**
 * Protocol for building components to generate option model.
 */
internal interface KNBetPreparationOptionModelBuilderProtocol {

    /** The formatted amount of the option. */
    val betPreparationAmount: String

    /** The amount of the option as a number. */
    val betPreparationAmountNumber: Int

    /** The kind of explanation. */
    val betPreparationExplanation: KNBetExplanationEnum

    /** The jackpot mention of the option. */
    val betPreparationJackpotMention: String

    /** The mention of the option. */
    val betPreparationMention: String

    /** Whether the option is selected. */
    val isBetPreparationSelected: Boolean
}
