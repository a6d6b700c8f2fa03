/*
 * Builds the dependency container for the draw feature by extending the container of a core module
 * and adding draw workers, mappers, a jackpot helper and an announce store. Every binding except
 * the store is a provider, so each lookup builds a fresh object. The store is a singleton shared
 * by all consumers of this container. Each object built with `di` resolves its own dependencies
 * from the same combined container, core bindings included. The finished container is exposed only
 * through a proxy wrapper.
 */
package fr.taltanix.appfdj.common.draws.core.di

import fr.taltanix.appfdj.common.core.di.common.KNCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawAnnounceMapper
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawAnnounceMapperProtocol
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawJackpotMapper
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawJackpotMapperProtocol
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawMapper
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawMapperProtocol
import fr.taltanix.appfdj.common.draws.core.store.KNDrawAnnounceStore
import fr.taltanix.appfdj.common.draws.core.store.KNDrawAnnounceStoreProtocol
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelper
import fr.taltanix.appfdj.common.draws.core.utils.KNDrawJackpotHelperProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceApiWorker
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceApiWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorker
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawAnnounceWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawConfigWorker
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorker
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The core module must be fully built before this one, because its container is read and extended
 * inside the constructor.
 */
class KNDrawCoreDIModule(private val coreDIModule: KNCoreDIModule) {

    val di: KNDIProxyWrapper

    init {
        val drawDI = DI {
            // With overrides allowed, a binding declared below may replace a binding of the same
            // type inherited from the core container instead of causing a conflict at build time.
            extend(coreDIModule.di, allowOverride = true)

            // Giving `di` to the constructor lets the worker look up mappers, the store or core
            // services on demand, with no fixed wiring order.
            bind<KNDrawAnnounceApiWorkerProtocol>() with provider {
                KNDrawAnnounceApiWorker(di)
            }
            bind<KNDrawMapperProtocol>() with provider {
                KNDrawMapper(di)
            }
            bind<KNDrawAnnounceMapperProtocol>() with provider {
                KNDrawAnnounceMapper(di)
            }
            bind<KNDrawJackpotMapperProtocol>() with provider {
                KNDrawJackpotMapper(di)
            }
            bind<KNDrawAnnounceWorkerProtocol>() with provider {
                KNDrawAnnounceWorker(di)
            }
            bind<KNDrawWorkerProtocol>() with provider {
                KNDrawWorker(di)
            }
            bind<KNDrawConfigWorkerProtocol>() with provider {
                KNDrawConfigWorker(di)
            }
            // A singleton is created on first lookup and then reused, so announce data kept by the
            // store is seen by every worker that asks for it.
            bind<KNDrawAnnounceStoreProtocol>() with singleton {
                KNDrawAnnounceStore()
            }
            bind<KNDrawJackpotHelperProtocol>() with provider {
                KNDrawJackpotHelper()
            }
        }
        // Keep the binding map mutable across threads
        AtomicReferenceActual.ensureNeverFrozen(drawDI.container.tree.bindings)
        // The bindings map is marked before the wrapper is published through `di`.
        di = KNDIProxyWrapper(drawDI)
    }
}
