package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelper
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Provides the bet configuration helper.
 *
 * @return bet configuration helper instance.
 */
fun NoArgBindingDI<Any>.provideBetConfigHelper(): KNBetConfigHelper {
    // Builds a new helper on every call and looks nothing up from the container.
    return KNBetConfigHelper()
}
