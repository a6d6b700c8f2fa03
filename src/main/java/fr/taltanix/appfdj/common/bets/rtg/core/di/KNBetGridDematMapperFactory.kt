/*
 * Builds a KNBetGridDematMapper for one game type, resolving its grid worker from the Kodein scope
 * through a factory binding keyed by that same type.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridDematMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Factory used to provide instance of [KNBetGridDematMapper].
 */
@Suppress("FunctionName")
internal object KNBetGridDematMapperFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetGridDematMapper {

    override fun invoke(scope: BindingDI<*>, args: KNGameTypeEnum): KNBetGridDematMapper {
        // Passing args through keeps the mapper and its worker on the same game type.
        return KNBetGridDematMapper(
            scope.instance<KNGameTypeEnum, KNBetGridWorkerProtocol>(arg = args)
        )
    }
}
