/*
 * Builds a Kodein container that takes in the core module's bindings and adds this feature's
 * worker, tracking worker and model factory, then wraps it in a KNDIProxyWrapper. The container is
 * built once when the module is constructed, and the di getter returns that same wrapper on every
 * call.
 */
package fr.taltanix.appfdj.common.games.sheet.di

import fr.taltanix.appfdj.common.core.di.common.KNCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.ensureNeverFrozen
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelFactory
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelFactoryProtocol
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelTrackingWorker
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelTrackingWorkerProtocol
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelWorker
import fr.taltanix.appfdj.common.games.sheet.worker.KNDaldeRelWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider

class KNDaldeRelDIModule (
    private val coreDIModule: KNCoreDIModule
) {

    private val diProxyWrapper: KNDIProxyWrapper =
        run {
            // Silent overrides are refused, so binding a type a second time fails unless the
            // override is made explicit.
            DI(allowSilentOverride = false) {
                // Imports the core container's bindings, so the workers and factory below can
                // resolve core dependencies through the same di.
                extend(coreDIModule.di, allowOverride = true)

                // provider builds a new worker on every retrieval rather than sharing one.
                bind<KNDaldeRelWorkerProtocol>() with provider { KNDaldeRelWorker(di) }
                // factory needs a KNArgs at retrieval, so each call builds a tracking worker for
                // that game type and game.
                bind<KNDaldeRelTrackingWorkerProtocol>() with factory { args: KNDaldeRelTrackingWorkerProtocol.KNArgs ->
                    KNDaldeRelTrackingWorker(di, args.gameType, args.game)
                }

                bind<KNDaldeRelModelFactoryProtocol>() with provider { KNDaldeRelModelFactory(di) }
            }.apply {
                // Keeps the binding map usable across threads
                container.tree.bindings.ensureNeverFrozen()
            }.let { kodeinDi ->
                KNDIProxyWrapper(kodeinDi)
            }
        }

    val di: KNDIProxyWrapper get() = diProxyWrapper

}
