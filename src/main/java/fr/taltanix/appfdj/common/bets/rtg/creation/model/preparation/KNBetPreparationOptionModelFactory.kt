/*
 * Picks the option-model builder matching the game type fixed at construction. The grids supplied
 * on each call are passed to it along with the DI container. The bet config and mode are passed
 * too, but only where that builder takes them.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * The main factory for generating option models.
 */
internal class KNBetPreparationOptionModelFactory(

    override val di: DI,

    private val betConfig: KNBetStateConfigProxy,

    private val mode: KNBetModeEnum,

    private val optionTypeEnum: KNBetPreparationOptionModelTypeEnum

) : KNBetPreparationOptionModelFactoryProtocol, DIAware {

    /**
     * Bundles the three construction values other than di, in the constructor's order.
     */
    data class KNArgs(

        val betConfig: KNBetStateConfigProxy,

        val mode: KNBetModeEnum,

        val optionTypeEnum: KNBetPreparationOptionModelTypeEnum
    )

    /** @see KNBetPreparationOptionModelFactoryProtocol.getBetPreparationOptionModelBuilder */
    override fun getBetPreparationOptionModelBuilder(grids: List<KNBetGridProxy>): KNBetPreparationOptionModelBuilderProtocol {

        /**
         * This when is used as an expression, so it must cover every enum value: a new
         * KNBetPreparationOptionModelTypeEnum entry needs a branch here.
         */
        return when (optionTypeEnum) {

            KNBetPreparationOptionModelTypeEnum.LOTO -> {

                // LOTO is the only branch that receives betConfig.
                KNBetPreparationSecondDrawOptionModel(di, betConfig, mode, grids)
            }

            KNBetPreparationOptionModelTypeEnum.EUROMILLIONS -> {

                KNBetPreparationStarPlusOptionModel(di, mode, grids)
            }

            KNBetPreparationOptionModelTypeEnum.KENO -> {

                // KENO's builder takes neither the config nor the mode.
                KNBetPreparationMultiplierOptionModel(di, grids)
            }
        }
    }
}
