/*
 * Produces a gauge model for a given grid while hiding how the game type is supplied.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy

interface KNBetPreparationGaugeModelFactoryProtocol {

    fun getBetPreparationGaugeModel(grid: KNBetGridProxy): KNBetPreparationGaugeModelProtocol

}
