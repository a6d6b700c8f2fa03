/*
 * Builds a Kodein container for the Illiko bet workers and mapper on top of the core module's
 * container, then wraps it in a proxy that callers read through di. Each binding is a provider, so
 * every lookup constructs a fresh instance, and each instance receives the container's di to
 * resolve its own dependencies.
 */
package fr.taltanix.appfdj.common.bets.illiko.di

import fr.taltanix.appfdj.common.bets.illiko.data.mapper.KNBetIllikoMapper
import fr.taltanix.appfdj.common.bets.illiko.data.mapper.KNBetIllikoMapperProtocol
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoApiWorker
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoSessionApiWorker
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoSessionApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoWorker
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoWorkerProtocol
import fr.taltanix.appfdj.common.core.di.common.KNCoreDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

class KNBetIllikoDIModule(private val coreDIModule: KNCoreDIModule) {

    private val diProxy: KNDIProxyWrapper

    init {
        val diModule = DI {
            // Extending the core container lets the Illiko classes resolve core bindings through
            // this same di.
            extend(coreDIModule.di)
            // Workers
            bind<KNBetIllikoApiWorkerProtocol>() with provider { KNBetIllikoApiWorker(di) }
            bind<KNBetIllikoSessionApiWorkerProtocol>() with provider { KNBetIllikoSessionApiWorker(di) }
            bind<KNBetIllikoWorkerProtocol>() with provider { KNBetIllikoWorker(di) }

            // Data
            bind<KNBetIllikoMapperProtocol>() with provider { KNBetIllikoMapper(di) }
        }
        AtomicReferenceActual.ensureNeverFrozen(diModule.container.tree.bindings)
        diProxy = KNDIProxyWrapper(diModule)
    }

    /**
     * Returns the single proxy built in init, so no new container is created on each access.
     */
    val di: KNDIProxyWrapper
        get() = diProxy
}
