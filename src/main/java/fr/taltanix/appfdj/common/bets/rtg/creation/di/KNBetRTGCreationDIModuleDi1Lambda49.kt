/*
 * Provider body that constructs a KNBetStore with no arguments; the context parameter is never
 * read and nothing is looked up in the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStore
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda49 : Lambda<KNBetStore>(1),
    Function1<ProviderContext<*>, KNBetStore> {
    override fun invoke(singleton: ProviderContext<*>): KNBetStore {
        return KNBetStore()
    }
}
