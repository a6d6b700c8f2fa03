/*
 * Data-class holder of a jackpot's mention text and amount, both plain strings.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

data class KNBetJokerPlusJackpotModel(
    override val mention: String,
    override val amount: String,
) : KNBetJokerPlusJackpotModelProtocol
