/*
 * Declares a named Kodein module that binds the tracking worker protocol and hands the module out
 * through get(), so the feature's bindings can be added to a container.
 */
package fr.taltanix.appfdj.common.core.di.tracking

import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorker
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

class KNTrackingDIModule: KNFeatureDIModuleProtocol {
    private val module = DI.Module(
        name = "TrackingDIModule",
    ) {

        // A provider binding builds a new KNTrackingWorker from the container on every lookup.
        bind<KNTrackingWorkerProtocol>() with provider {
            KNTrackingWorker(di)
        }
    }

    override fun get(): DI.Module = module
}
