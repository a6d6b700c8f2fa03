package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy

/**
 * Protocol of the factory generating option models.
 */
internal interface KNBetPreparationOptionModelFactoryProtocol {

    /**
     * Generates the [KNBetPreparationOptionModelBuilderProtocol] corresponding to the type of game and the [grids].
     *
     * @param grids The list of precedent grids.
     */
    fun getBetPreparationOptionModelBuilder(grids: List<KNBetGridProxy>): KNBetPreparationOptionModelBuilderProtocol
}
