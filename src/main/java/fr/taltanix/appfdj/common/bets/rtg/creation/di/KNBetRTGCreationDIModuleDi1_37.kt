/*
 * Kodein no-argument binding body that returns a new KNBetCrossSellStore on each call; the binding
 * context parameter is never read.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetCrossSellStore
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI

internal object KNBetRTGCreationDIModuleDi1_37 : Lambda<KNBetCrossSellStore>(1), (NoArgBindingDI<Any>) -> KNBetCrossSellStore {

    override fun invoke(singleton: NoArgBindingDI<Any>): KNBetCrossSellStore {
        return KNBetCrossSellStore()
    }
}
