/*
 * Data-class holder of a game-name value and whether it is selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

data class KNBetJokerPlusGameNameModel(
    override val value: String,
    override val selected: Boolean
) : KNBetJokerPlusGameNameModelProtocol
