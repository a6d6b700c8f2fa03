/*
 * Declares how callers obtain the Joker+ preparation model from a list of Joker+ proxies, keeping
 * the model and factory classes internal.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy

interface KNBetPreparationJokerPlusModelFactoryProtocol {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    fun getBetPreparationJokerPlusModel(jokerPlus: List<KNBetJokerPlusProxy>): KNBetPreparationJokerPlusModelProtocol
}
