/*
 * Builds one named Kodein module, returned by get, that supplies date-now workers and exposes the
 * constructor's date store for injection.
 */
package fr.taltanix.appfdj.common.core.di.datenow

import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.store.datenow.KNDateStoreProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorker
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

class KNDateNowDIModule (
    val dateNow: KNDateStoreProtocol,
): KNFeatureDIModuleProtocol {
    private val module = DI.Module("DateNowDIModule") {
        // A provider runs its block on every lookup, so each request gets a new worker.
        bind<KNDateNowWorkerProtocol>() with provider { KNDateNowWorker(this.di) }
        // Every lookup returns the same store that was passed in.
        bind<KNDateStoreProtocol>() with singleton { dateNow }
    }
    override fun get() = module
}
