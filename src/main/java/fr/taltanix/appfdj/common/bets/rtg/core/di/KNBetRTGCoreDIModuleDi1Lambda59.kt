package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStore
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import org.kodein.di.bindings.BindingDI

/**
 * From the bet mode.
 *
 * @return bet preference store instance.
 */
fun BindingDI<Any>.with(mode: KNBetModeEnum): KNBetPreferenceStore {
    // Each call builds a store for the given mode only; nothing comes from the container.
    return KNBetPreferenceStore(mode)
}
