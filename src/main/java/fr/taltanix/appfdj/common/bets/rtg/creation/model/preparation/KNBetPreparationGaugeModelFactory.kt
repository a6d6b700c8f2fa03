/*
 * Creates gauge models for grids and hands each one the factory's DI container and fixed game
 * type, so each model resolves the matching grid worker.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.DIAware

class KNBetPreparationGaugeModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum
) : KNBetPreparationGaugeModelFactoryProtocol, DIAware {

    data class KNArgs(val gameType: KNGameTypeEnum)

    /**
     * Returns a new model on every call; nothing is cached.
     */
    override fun getBetPreparationGaugeModel(grid: KNBetGridProxy): KNBetPreparationGaugeModelProtocol =
        KNBetPreparationGaugeModel(di, gameType, grid)
}
