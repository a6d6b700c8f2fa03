package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesMapper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provides the multichances mapper.
 *
 * @return multichances mapper instance.
 */
fun NoArgBindingDI<Any>.provideMultichancesMapper(): KNBetMultichancesMapper {
    // Each call constructs a fresh mapper with no constructor arguments.
    return KNBetMultichancesMapper()
}
