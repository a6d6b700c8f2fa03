/*
 * Supplies a Kodein provider body that builds a KNBetGridRequestMapper with no arguments and no
 * injected dependencies.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridRequestMapper
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetRTGCoreDIModuleDi14 {

    val rtgBetGridRequestMapperBindProvider: NoArgBindingDI<Any>.() -> KNBetGridRequestMapper = {
        KNBetGridRequestMapper()
    }
}
