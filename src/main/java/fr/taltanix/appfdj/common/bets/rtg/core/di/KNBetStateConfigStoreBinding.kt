/*
 * Gives Kodein a fresh KNBetStateConfigStore from its no-argument constructor on each invoke call,
 * with no further setup applied.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStore
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetStateConfigStoreBinding : (NoArgBindingDI<Any>) -> KNBetStateConfigStore {
    override fun invoke(ctx: NoArgBindingDI<Any>) = KNBetStateConfigStore()
}
