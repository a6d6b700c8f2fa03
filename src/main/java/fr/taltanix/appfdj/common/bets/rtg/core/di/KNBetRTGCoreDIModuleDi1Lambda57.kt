package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provides the bet API helper.
 *
 * @return bet API helper instance.
 */
internal fun NoArgBindingDI<Any>.provideBetApiHelper(): KNBetApiHelper {
    // Takes no arguments and resolves nothing from the container on each call.
    return KNBetApiHelper()
}
