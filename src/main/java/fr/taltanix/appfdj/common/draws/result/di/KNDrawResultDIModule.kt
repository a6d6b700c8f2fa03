/*
 * Builds the draw-result dependency container by extending the draw core container and adding the
 * two result workers, then exposes it only through a KNDIProxyWrapper. Both workers are bound with
 * provider, so each lookup creates a new instance.
 */
package fr.taltanix.appfdj.common.draws.result.di

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.core.di.KNDrawCoreDIModule
import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultApiWorker
import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultApiWorkerProtocol
import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultWorker
import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

class KNDrawResultDIModule(
    private val drawCoreDIModule: KNDrawCoreDIModule
) {

    // region DI

    private val diWrapper: KNDIProxyWrapper

    // endregion

    // region Properties

    val di: KNDIProxyWrapper get() = diWrapper

    // endregion

    // region Init

    init {
        // With silent overrides off, a duplicate binding inside this block fails. Extending with
        // allowOverride still lets this module deliberately replace bindings inherited from the
        // core container.
        val diModule = DI(allowSilentOverride = false) {
            extend(drawCoreDIModule.di.di, allowOverride = true)

            // region Workers

            bind<KNDrawResultApiWorkerProtocol>() with provider {
                KNDrawResultApiWorker(
                    di = di
                )
            }

            bind<KNDrawResultWorkerProtocol>() with provider {
                KNDrawResultWorker(
                    di = di
                )
            }

            // endregion
        }
        // This runs on the finished binding tree before the wrapper is created, so it covers
        // exactly the bindings the wrapper exposes.
        AtomicReferenceActual.ensureNeverFrozen(diModule.container.tree.bindings)
        diWrapper = KNDIProxyWrapper(diModule)
    }

    // endregion


}
