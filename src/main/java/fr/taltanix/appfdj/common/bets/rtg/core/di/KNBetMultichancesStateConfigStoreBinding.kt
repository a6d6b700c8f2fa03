/*
 * Gives Kodein a fresh KNBetMultichancesStateConfigStore from its no-argument constructor on each
 * invoke call; unlike the config store, no init is run before return.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetMultichancesStateConfigStore
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetMultichancesStateConfigStoreBinding : (NoArgBindingDI<Any>) -> KNBetMultichancesStateConfigStore {
    override fun invoke(ctx: NoArgBindingDI<Any>) = KNBetMultichancesStateConfigStore()
}
