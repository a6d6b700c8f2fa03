/*
 * Builds a KNBetJokerPlusDematMapper without any argument, resolving its Joker-plus worker from
 * the Kodein container, so no game type is involved.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusDematMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Factory used to provide instance of [KNBetJokerPlusDematMapper].
 */
@Suppress("FunctionName")
internal object KNBetJokerPlusDematMapperFactory : (NoArgBindingDI<*>) -> KNBetJokerPlusDematMapper {

    override fun invoke(provider: NoArgBindingDI<*>): KNBetJokerPlusDematMapper {
        // The worker comes from a plain instance binding, not from a factory taking a game type.
        return KNBetJokerPlusDematMapper(
            provider.instance<KNBetJokerPlusWorkerProtocol>()
        )
    }
}
