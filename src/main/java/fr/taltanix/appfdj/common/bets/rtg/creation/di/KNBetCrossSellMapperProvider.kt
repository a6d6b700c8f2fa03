/*
 * Builds a KNBetCrossSellMapper for a Kodein no-argument binding, handing the mapper the binding's
 * whole DI container instead of resolved dependencies.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.KNBetCrossSellMapper
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetCrossSellMapperProvider : (NoArgBindingDI<*>) -> KNBetCrossSellMapper {
    override fun invoke(provider: NoArgBindingDI<*>): KNBetCrossSellMapper {
        return KNBetCrossSellMapper(provider.di)
    }
}
