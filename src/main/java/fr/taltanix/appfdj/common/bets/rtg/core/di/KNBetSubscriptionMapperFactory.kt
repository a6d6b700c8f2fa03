/*
 * Assembles a KNBetSubscriptionMapper for one game type by resolving its collaborators from
 * Kodein, with the game type supplied as the factory argument. The game-keyed dependencies (config
 * worker, subscription worker, core mapper) are looked up with that same argument, while the
 * draw-mask and catalog workers are resolved without one.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetSubscriptionMapperFactory : Function2<BindingDI<Any>, KNGameTypeEnum, KNBetSubscriptionMapper> {
    override fun invoke(argumentContext: BindingDI<Any>, gameType: KNGameTypeEnum): KNBetSubscriptionMapper {
        // Only the game config's properties are kept; the config worker itself is not passed on to
        // the mapper.
        val properties = argumentContext.directDI.instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(
            arg = gameType,
        ).gameConfig.properties
        val drawMaskWorker = argumentContext.instance<KNBetDrawMaskWorkerProtocol>()
        val subscriptionWorker = argumentContext.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(
            arg = gameType,
        )
        val coreMapper = argumentContext.instance<KNGameTypeEnum, KNBetCoreSubscriptionMapperProtocol>(
            arg = gameType,
        )
        val catalogWorker = argumentContext.instance<KNCatalogWorkerProtocol>()

        // Arguments are positional, so their order must match the mapper's constructor parameters.
        return KNBetSubscriptionMapper(
            gameType,
            properties,
            drawMaskWorker,
            subscriptionWorker,
            coreMapper,
            catalogWorker,
        )
    }
}
