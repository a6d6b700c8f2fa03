package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

/**
 * Protocol that defines the components to generate a preparation option.
 */
interface KNBetPreparationOptionModelProtocol {

    /** The grids concerned by the option. */
    val grids: List<KNBetGridProxy>

    /** For instance: "Multipliez vos gains par <strong>x2, x3</strong> ou <strong>x5</strong> en jouant au <strong>multiplicateur</strong>". */
    val betPreparationOptionJackpotMention: String

    /** The formatted amount of the option. */
    val betPreparationOptionDrawAmount: String

    /** The amount of the option as a number. */
    val betPreparationOptionDrawAmountNumber: Int

    /** Whether the option is selected. */
    val isBetPreparationOptionSelected: Boolean

    /** The kind of explanation. */
    val betPreparationOptionExplanation: KNBetExplanationEnum

    /** For instance: "Option\u00A0Multiplicateur". */
    val betPreparationOptionMention: String
}
