/*
 * Describes one Joker+ stake choice: its display text, the underlying stake proxy and whether it
 * is selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy

interface KNBetPreparationJokerPlusStakeModelProtocol {
    val betPreparationJokerPlusStakeValue: String
    val stake: KNBetStakeProxy
    val isBetPreparationJokerPlusStakeSelected: Boolean
}
