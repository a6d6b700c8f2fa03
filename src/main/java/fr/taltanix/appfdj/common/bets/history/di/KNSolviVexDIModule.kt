/*
 * Builds a Kodein dependency container for bet history that inherits the account core container's
 * bindings and adds workers, a mapper, two stores and a model factory. Workers, mapper and factory
 * are bound as providers, so each lookup makes a new instance that receives the container to
 * resolve its own dependencies. The two stores are singletons, so all lookups share one instance
 * and its state. The finished container is wrapped in KNDIProxyWrapper for callers.
 */
package fr.taltanix.appfdj.common.bets.history.di

import fr.taltanix.appfdj.common.account.core.di.KNAccountCoreDIModule
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNSolviVexMapper
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNSolviVexMapperProtocol
import fr.taltanix.appfdj.common.bets.history.model.KNBetHistoryModelFactory
import fr.taltanix.appfdj.common.bets.history.model.KNBetHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexProgressionStateStore
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexProgressionStateStoreProtocol
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexStore
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexStoreProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexApiWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedTrackingWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexWorkerProtocol
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

class KNSolviVexDIModule(
    private val accountCoreDIModule: KNAccountCoreDIModule
) {
    /**
     * After the container is built, its binding map goes to
     * AtomicReferenceActual.ensureNeverFrozen, and only then is the container wrapped.
     */
    val di: KNDIProxyWrapper = DI {
        // With allowOverride set, this container may override bindings it inherits from the
        // account core container.
        extend(accountCoreDIModule.di.di, allowOverride = true)

        // Each worker gets this container, including the inherited account core bindings, for its
        // own lookups.
        bind<KNSolviVexApiWorkerProtocol>() with provider { KNSolviVexApiWorker(di) }
        bind<KNSolviVexWorkerProtocol>() with provider { KNSolviVexWorker(di) }
        bind<KNSolviVexTerminatedTrackingWorkerProtocol>() with provider { KNSolviVexTerminatedTrackingWorker(di) }
        bind<KNSolviVexTerminatedWorkerProtocol>() with provider { KNSolviVexTerminatedWorker(di) }
        bind<KNSolviVexMapperProtocol>() with provider { KNSolviVexMapper(di) }
        // Singleton scope gives one store per container, shared by every worker that resolves it.
        bind<KNSolviVexStoreProtocol>() with singleton { KNSolviVexStore() }
        bind<KNSolviVexProgressionStateStoreProtocol>() with singleton { KNSolviVexProgressionStateStore() }
        // Tagged "CLASSIC", so a lookup must pass that tag to find this factory.
        bind<KNBetHistoryModelFactoryProtocol>("CLASSIC") with provider { KNBetHistoryModelFactory(di) }
    }.also { AtomicReferenceActual.ensureNeverFrozen(it.container.tree.bindings) }.let(::KNDIProxyWrapper)
}
