/*
 * Builds a KNBetBallMapper for Kodein as a no-argument binding function, pulling nothing from the
 * container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetBallMapper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provider used to provide instance of [KNBetBallMapper].
 */
@Suppress("FunctionName")
internal object KNBetBallMapperProvider : (NoArgBindingDI<*>) -> KNBetBallMapper {

    override fun invoke(provider: NoArgBindingDI<*>): KNBetBallMapper {
        // A new mapper is constructed on each invocation.
        return KNBetBallMapper()
    }
}
