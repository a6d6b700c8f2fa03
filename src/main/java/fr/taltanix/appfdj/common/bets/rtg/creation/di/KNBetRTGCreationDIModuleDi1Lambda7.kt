/*
 * Provider body that passes the whole DI container to KNBetCrossSellWorker, so this binding
 * resolves none of that worker's dependencies itself.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorker
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda7 : Lambda<KNBetCrossSellWorker>(1),
    Function1<ProviderContext<*>, KNBetCrossSellWorker> {
    override fun invoke(provider: ProviderContext<*>): KNBetCrossSellWorker {
        return KNBetCrossSellWorker(provider.di)
    }
}
