/*
 * Creates a Joker+ preparation model around the given proxy list on each call. The list is passed
 * through as is and must hold at least two entries by the time the game properties are read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy

internal class KNBetPreparationJokerPlusModelFactory :
    KNBetPreparationJokerPlusModelFactoryProtocol {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    override fun getBetPreparationJokerPlusModel(jokerPlus: List<KNBetJokerPlusProxy>): KNBetPreparationJokerPlusModelProtocol =
        KNBetPreparationJokerPlusModel(jokerPlus)
}
