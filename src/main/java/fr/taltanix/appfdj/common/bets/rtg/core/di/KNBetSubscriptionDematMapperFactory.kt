/*
 * Builds a KNBetSubscriptionDematMapper for a given game type, resolving its subscription worker
 * from the Kodein scope with that type as the factory argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionDematMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Factory used to provide instance of [KNBetSubscriptionDematMapper].
 */
@Suppress("FunctionName")
internal object KNBetSubscriptionDematMapperFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetSubscriptionDematMapper {

    /**
     * gameType needs a KNBetSubscriptionWorkerProtocol factory binding; Kodein throws at
     * resolution time when none exists.
     */
    override fun invoke(scope: BindingDI<*>, gameType: KNGameTypeEnum): KNBetSubscriptionDematMapper {
        // A fresh mapper is created on each call.
        return KNBetSubscriptionDematMapper(
            scope.instance<KNGameTypeEnum, KNBetSubscriptionWorkerProtocol>(arg = gameType)
        )
    }
}
