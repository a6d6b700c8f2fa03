/*
 * Declares the contract for producing a grid preparation model from a grid proxy and a cart-mode
 * flag. Callers depend on this interface instead of the internal factory class.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy

interface KNBetPreparationGridModelFactoryProtocol {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    fun getBetPreparationGridModel(
        grid: KNBetGridProxy,
        cartMode: Boolean
    ): KNBetPreparationGridModelProtocol
}
