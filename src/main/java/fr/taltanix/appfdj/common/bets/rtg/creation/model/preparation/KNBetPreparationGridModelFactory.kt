/*
 * Builds grid preparation models for one game type. The game type and DI container are fixed when
 * the factory is constructed. Each call passes them, together with that call's grid proxy and cart
 * flag, into a new KNBetPreparationGridModel, so nothing is cached between calls.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * Implementing DIAware with the injected container lets this factory hand the same container to
 * every model it creates.
 */
internal class KNBetPreparationGridModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum
) :
    KNBetPreparationGridModelFactoryProtocol, DIAware {

    // ------------------------------------------------------------------------------------------
    // Creation
    // ------------------------------------------------------------------------------------------
    override fun getBetPreparationGridModel(
        grid: KNBetGridProxy,
        cartMode: Boolean
    ): KNBetPreparationGridModelProtocol =
        KNBetPreparationGridModel(di, gameType, grid, cartMode)

    // ------------------------------------------------------------------------------------------
    // Args
    // ------------------------------------------------------------------------------------------
    internal data class KNArgs(val gameType: KNGameTypeEnum)
}
