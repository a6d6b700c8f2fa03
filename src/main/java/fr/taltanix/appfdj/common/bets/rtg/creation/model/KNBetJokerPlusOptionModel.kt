/*
 * Data-class holder of an option's text value with its selected and disabled flags.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

data class KNBetJokerPlusOptionModel(
    override val value: String,
    override val selected: Boolean,
    override val disabled: Boolean
) : KNBetJokerPlusOptionModelProtocol
