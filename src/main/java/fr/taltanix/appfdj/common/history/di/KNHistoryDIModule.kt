/*
 * Builds a Kodein container that extends the bets history module's container with history workers,
 * an update sequencer, a state store and model factories, and exposes it through a
 * KNDIProxyWrapper. All the work happens once in init: the bindings are declared, the binding map
 * is passed to AtomicReferenceActual.ensureNeverFrozen, and only then is the wrapper created.
 * Workers and factories receive the container itself, so they resolve their own dependencies from
 * it.
 */
package fr.taltanix.appfdj.common.history.di

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.history.interactor.KNHistoryModelUpdateSequencer
import fr.taltanix.appfdj.common.history.interactor.KNHistoryModelUpdateSequencerProtocol
import fr.taltanix.appfdj.common.history.model.KNSolviVexModelFactory
import fr.taltanix.appfdj.common.history.model.KNHistoryBetsModelFactory
import fr.taltanix.appfdj.common.history.model.KNHistoryBetsModelFactoryProtocol
import fr.taltanix.appfdj.common.history.model.KNHistoryModelFactory
import fr.taltanix.appfdj.common.history.model.KNHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.history.store.KNHistoryStateStore
import fr.taltanix.appfdj.common.history.store.KNHistoryStateStoreProtocol
import fr.taltanix.appfdj.common.history.worker.KNHistoryTrackingWorker
import fr.taltanix.appfdj.common.history.worker.KNHistoryTrackingWorkerProtocol
import fr.taltanix.appfdj.common.history.worker.KNHistoryWorker
import fr.taltanix.appfdj.common.history.worker.KNHistoryWorkerProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The given module's container must already be built, because init reads solviVexDIModule.di.di
 * right away.
 */
class KNHistoryDIModule(private val solviVexDIModule: KNSolviVexDIModule) {
    /**
     * Returns the same wrapper on every read.
     */
    val di: KNDIProxyWrapper
        get() = diProxy

    private val diProxy: KNDIProxyWrapper

    init {
        val diInstance = DI {
            // Reuse every binding of the bets history module
            extend(solviVexDIModule.di.di)

            // With provider, each resolution builds a new sequencer, so every caller gets its own
            // instance.
            bind<KNHistoryModelUpdateSequencerProtocol>() with provider {
                KNHistoryModelUpdateSequencer()
            }

            bind<KNHistoryWorkerProtocol>() with provider {
                // Here di is the container being built, so the worker can resolve both these
                // bindings and the inherited ones.
                KNHistoryWorker(di)
            }

            bind<KNHistoryTrackingWorkerProtocol>() with provider {
                KNHistoryTrackingWorker(di)
            }

            // With singleton, one store is created on first resolution and shared by every later
            // consumer.
            bind<KNHistoryStateStoreProtocol>() with singleton {
                KNHistoryStateStore()
            }

            /* Factories */

            bind<KNHistoryBetsModelFactoryProtocol>() with provider {
                KNHistoryBetsModelFactory(di)
            }

            bind<KNHistoryModelFactoryProtocol>() with provider {
                KNHistoryModelFactory(di)
            }

            // Resolve with the "CLASSIC" tag and a KNSolviVexProxy argument; each call builds a
            // new factory around that proxy.
            bind<KNSolviVexModelFactoryProtocol>(tag = "CLASSIC") with factory { proxy: KNSolviVexProxy ->
                KNSolviVexModelFactory(di, proxy)
            }
        }
        // Runs on the finished binding map before the wrapper exists, so the wrapper only sees the
        // container after this call.
        AtomicReferenceActual.ensureNeverFrozen(diInstance.container.tree.bindings)
        diProxy = KNDIProxyWrapper(diInstance)
    }
}
