/*
 * Provider body that constructs a KNBetVolatileStore with no arguments; the provider context is
 * never read and nothing is resolved from the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetVolatileStore
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda50 : Lambda<KNBetVolatileStore>(1),
    Function1<ProviderContext<*>, KNBetVolatileStore> {
    override fun invoke(provider: ProviderContext<*>): KNBetVolatileStore {
        return KNBetVolatileStore()
    }
}
