/*
 * Creates a KNBetGridMapper per game type for a Kodein factory binding, resolving its ball mapper
 * and grid worker from the calling container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetBallMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetGridMapperFactory : Lambda<KNBetGridMapper>(2), Function2<BindingDI<*>, KNGameTypeEnum, KNBetGridMapper> {
    /**
     * gameType is passed on as the grid worker's factory argument, while the ball mapper is looked
     * up without one.
     */
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum) = KNBetGridMapper(
            ballMapper = factory.instance<KNBetBallMapperProtocol>(),
            gridWorker = factory.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = gameType)
    )
}
