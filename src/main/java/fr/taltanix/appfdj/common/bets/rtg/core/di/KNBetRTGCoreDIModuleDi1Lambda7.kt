package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provides the joker plus mapper.
 *
 * @return joker plus mapper instance.
 */
fun NoArgBindingDI<Any>.provideJokerPlusMapper(): KNBetJokerPlusMapper {
    // Takes no arguments and looks nothing up from the container.
    return KNBetJokerPlusMapper()
}
