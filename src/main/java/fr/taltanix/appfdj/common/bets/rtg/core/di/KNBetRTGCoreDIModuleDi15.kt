/*
 * Supplies a Kodein provider body, with no argument, that builds a KNBetJokerPlusRequestMapper.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusRequestMapper
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object KNBetRTGCoreDIModuleDi15 {

    /**
     * Its single constructor argument is resolved by type alone, with no tag or argument.
     */
    val rtgBetJokerPlusRequestMapperBindProvider: NoArgBindingDI<Any>.() -> KNBetJokerPlusRequestMapper = {
        KNBetJokerPlusRequestMapper(
            instance()
        )
    }
}
