/*
 * Provider body that builds a KNCaldaRioWorker from two untagged container lookups, the games
 * config worker and the games store. Both are resolved again on every invocation of this body.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import bindings.ProviderContext
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNCaldaRioWorker
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.type.generic
import kotlin.jvm.internal.Lambda

internal object KNBetRTGCreationDIModuleDi1Lambda6 : Lambda<KNCaldaRioWorker>(1),
    Function1<ProviderContext<*>, KNCaldaRioWorker> {
    override fun invoke(provider: ProviderContext<*>): KNCaldaRioWorker {
        // The positional order must match the constructor: the config worker first, then the
        // store.
        return KNCaldaRioWorker(
            provider.direct().Instance(generic<KNGamesConfigWorkerProtocol>(), null),
            provider.direct().Instance(generic<KNGamesStoreProtocol>(), null)
        )
    }
}
