/*
 * Builds the dependency container for bet history by extending the account core container and
 * adding bindings for its workers, mapper and model factories. Workers and the mapper are created
 * fresh on each lookup and receive the container so they can resolve their own dependencies. Model
 * factories are registered under the "ABO_PLUS" tag, so lookups must name that tag.
 */
package fr.taltanix.appfdj.common.bets.history.di

import fr.taltanix.appfdj.common.account.core.di.KNAccountCoreDIModule
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNBetsJalvaRelHistoryMapper
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNBetsJalvaRelHistoryMapperProtocol
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.model.KNBetJalvaRelHistoryModelFactory
import fr.taltanix.appfdj.common.bets.history.model.KNBetHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.history.model.KNBetsJalvaRelHistoryModelFactory
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryApiWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryTrackingWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorker
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider

/**
 * Needs an account core module whose container already exists, since that container is read as
 * soon as this class is constructed.
 */
class KNBetsJalvaRelHistoryDIModule(
    private val accountCoreDIModule: KNAccountCoreDIModule,
) {
    val di: KNDIProxyWrapper = KNDIProxyWrapper(DI {
        // allowOverride lets the bindings below replace same-type bindings inherited from the
        // account core container instead of Kodein rejecting them as duplicates.
        extend(accountCoreDIModule.di.di, allowOverride = true)

        // Provider bindings build a new instance on every retrieval, so callers never share a
        // worker.
        bind<KNBetsJalvaRelHistoryApiWorkerProtocol>() with provider { KNBetsJalvaRelHistoryApiWorker(di) }
        bind<KNBetsJalvaRelHistoryWorkerProtocol>() with provider { KNBetsJalvaRelHistoryWorker(di) }
        bind<KNBetsJalvaRelHistoryTrackingWorkerProtocol>() with provider { KNBetsJalvaRelHistoryTrackingWorker(di) }
        bind<KNBetsJalvaRelHistoryMapperProtocol>() with provider { KNBetsJalvaRelHistoryMapper(di) }
        // Only a lookup with the "ABO_PLUS" tag finds this binding; an untagged lookup of the same
        // type does not.
        bind<KNBetHistoryModelFactoryProtocol>(tag = "ABO_PLUS") with provider { KNBetJalvaRelHistoryModelFactory(di) }
        // A factory binding, so callers must pass a KNSolviVexProxy on each retrieval, and each
        // call builds a new factory bound to that proxy.
        bind<KNSolviVexModelFactoryProtocol>(tag = "ABO_PLUS") with factory { proxy: KNSolviVexProxy ->
            KNBetsJalvaRelHistoryModelFactory(di, proxy)
        }
    }.also {
        // The container's internal state must stay mutable across threads
        AtomicReferenceActual.ensureNeverFrozen(it.container.tree.bindings)
    })
}
