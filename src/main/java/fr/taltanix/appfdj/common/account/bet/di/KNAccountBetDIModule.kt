/*
 * Builds the bet-account dependency graph on top of the account core container and exposes it
 * through a proxy wrapper. The graph is assembled once, in the constructor, from the core module's
 * container.
 */
package fr.taltanix.appfdj.common.account.bet.di

import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetApiWorker
import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetApiWorkerProtocol
import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetWorker
import fr.taltanix.appfdj.common.account.bet.worker.KNAccountBetWorkerProtocol
import fr.taltanix.appfdj.common.account.core.di.KNAccountCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

public class KNAccountBetDIModule(private val accountCoreDIModule: KNAccountCoreDIModule) {

    public val di: KNDIProxyWrapper

    init {
        val diInstance = DI {
            // With allowOverride = false, binding a type that the core container already binds
            // fails rather than replacing it.
            extend(accountCoreDIModule.di.di, allowOverride = false)
            // A provider creates a fresh worker on every lookup instead of caching one.
            bind<KNAccountBetWorkerProtocol>() with provider { KNAccountBetWorker(di) }
            bind<KNAccountBetApiWorkerProtocol>() with provider {
                // Each argument is resolved by type from this container, which includes the
                // bindings inherited from the core module.
                KNAccountBetApiWorker(
                    instance(),
                    instance(),
                    instance(),
                )
            }
        }
        AtomicReferenceActual.ensureNeverFrozen(diInstance.container.tree.bindings)
        this.di = KNDIProxyWrapper(di = diInstance)
    }
}
