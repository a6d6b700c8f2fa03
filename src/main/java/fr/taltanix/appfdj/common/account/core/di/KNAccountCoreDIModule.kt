/*
 * Builds a Kodein container that inherits the core container's bindings and adds the account
 * worker and store bindings. The container's binding tree is kept from being frozen, then wrapped
 * in a proxy that callers reach through di.
 */
package fr.taltanix.appfdj.common.account.core.di

import fr.taltanix.appfdj.common.account.core.store.KNAccountStore
import fr.taltanix.appfdj.common.account.core.store.KNAccountStoreProtocol
import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorker
import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.core.di.common.KNCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton

class KNAccountCoreDIModule(private val coreDIModule: KNCoreDIModule) {
	private val diProxy : KNDIProxyWrapper

	val di : KNDIProxyWrapper
		get() = diProxy

	init {
		val diInstance = DI {
			// allowOverride = true lets the bindings below replace any already bound in the core
			// container.
			extend(coreDIModule.di, allowOverride = true)
			// Each lookup builds a new worker.
			bind<KNAccountWorkerProtocol>() with provider { KNAccountWorker(di = di) }
			// Every lookup returns the same store, so account state is shared across callers.
			bind<KNAccountStoreProtocol>() with singleton { KNAccountStore(di = di) }
		}

		// Protect the DI framework against unexpected frozen behavior.
		AtomicReferenceActual.ensureNeverFrozen(diInstance.container.tree.bindings)

		// Wrap the DI instance in a proxy
		diProxy = KNDIProxyWrapper(diInstance)
	}
}
