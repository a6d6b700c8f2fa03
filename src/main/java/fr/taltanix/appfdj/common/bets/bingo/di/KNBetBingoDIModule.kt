/*
 * Assembles the dependency container for the Bingo bet feature on top of the history feature's
 * container, then exposes it through a proxy wrapper. Workers and mappers are built anew on each
 * lookup, while the config store is one instance per container. The parser is bound only when the
 * caller supplies one. The container is built in full, its bindings map is passed to the
 * ensure-never-frozen helper, and only then is it wrapped.
 */
package fr.taltanix.appfdj.common.bets.bingo.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider
import org.kodein.di.singleton
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoConfigMapper
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoMapper
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoMapperProtocol
import fr.taltanix.appfdj.common.bets.bingo.store.KNBetBingoConfigStore
import fr.taltanix.appfdj.common.bets.bingo.store.KNBetBingoConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoApiWorker
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoConfigWorker
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoParserProtocol
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoWorker
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.di.KNSolviVexDIModule
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual

/**
 * DI module for the 'Bet Bingo' feature.
 *
 * @constructor Initializes the DI proxy.
 * @property solviVexDIModule DI module for the bets history feature.
 * @property betBingoParser Optional parser protocol for the `Bingo` bet type.
 */
class KNBetBingoDIModule(
    private val solviVexDIModule: KNSolviVexDIModule,
    private val betBingoParser: KNBetBingoParserProtocol?,
) {

    /**
     * Assigned once, at the end of init, after the container has been built.
     */
    val di: KNDIProxyWrapper

    init {
        val rawDI = DI {
            // Inheriting the parent container lets these bindings resolve anything the history
            // module already binds.
            extend(solviVexDIModule.di.di)

            // With provider bindings, every lookup constructs a new instance.
            bind<KNBetBingoApiWorkerProtocol>() with provider { KNBetBingoApiWorker(di) }
            bind<KNBetBingoWorkerProtocol>() with provider { KNBetBingoWorker(di) }
            bind<KNBetBingoConfigWorkerProtocol>() with provider { KNBetBingoConfigWorker(di) }
            // The singleton binding gives every lookup in this container the same store, so config
            // state outlives the short-lived workers.
            bind<KNBetBingoConfigStoreProtocol>() with singleton { KNBetBingoConfigStore() }
            bind<KNBetBingoMapperProtocol>() with provider { KNBetBingoMapper(di) }
            bind<KNBetBingoConfigMapperProtocol>() with provider { KNBetBingoConfigMapper() }

            // With a null parser, no binding for the parser protocol is added here.
            if (betBingoParser != null) {
                // The provider hands back the caller's own parser object each time, not a new one.
                bind<KNBetBingoParserProtocol>() with provider { betBingoParser }
            }
        }

        // This runs on the finished container's bindings, so it must come after the builder block.
        AtomicReferenceActual.ensureNeverFrozen(rawDI.container.tree.bindings)
        di = KNDIProxyWrapper(rawDI)
    }

}
