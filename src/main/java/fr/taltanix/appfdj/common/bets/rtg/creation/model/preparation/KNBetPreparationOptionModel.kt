/*
 * Holds one preparation option as fixed values: its grids, the two mentions, formatted and numeric
 * amounts, selection flag and explanation kind.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum

/**
 * As a data class, two instances whose seven fields are all equal compare equal.
 */
internal data class KNBetPreparationOptionModel(

    override val grids: List<KNBetGridProxy>,

    override val betPreparationOptionJackpotMention: String,

    override val betPreparationOptionDrawAmount: String,

    override val betPreparationOptionDrawAmountNumber: Int,

    override val isBetPreparationOptionSelected: Boolean,

    override val betPreparationOptionExplanation: KNBetExplanationEnum,

    override val betPreparationOptionMention: String

) : KNBetPreparationOptionModelProtocol
