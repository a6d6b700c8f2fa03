/*
 * Provides a KNMineTiaMapper for a no-argument Kodein binding, constructing it with no
 * dependencies and ignoring the binding context.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapper
import org.kodein.di.bindings.NoArgBindingDI

internal val KNMineTiaMapperProvider: (NoArgBindingDI<*>) -> KNMineTiaMapper = {
    KNMineTiaMapper()
}
