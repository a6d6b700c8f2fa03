/*
 * Loads bet history from a remote API page by page, stopping once enough terminated bets are
 * found, and returns in-progress and terminated bets mapped with game data. A progression store
 * holds the filter type and paging state. It is read before each page and written after it, so
 * later calls resume where the last one stopped. The mixed fetch resets that progression and
 * caches its result in a history store. The terminated fetch skips the cache and keeps paging from
 * the stored progression.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistoryApiFilterTypeEnum
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistorySelsaRix
import fr.taltanix.appfdj.common.bets.history.data.api.inProgress
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNSolviVexMapperProtocol
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.model.KNMissingDrupalGameException
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexProgressionStateStoreProtocol
import fr.taltanix.appfdj.common.bets.history.store.KNSolviVexStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every dependency is resolved lazily from Kodein on first access, so a missing binding fails at
 * first use rather than at construction.
 */
class KNSolviVexWorker(override val di: DI) : KNSolviVexWorkerProtocol, DIAware {
    companion object

    private val logger: KNLoggerProtocol by instance()
    private val solviVexApiWorker: KNSolviVexApiWorkerProtocol by instance()
    private val solviVexStore: KNSolviVexStoreProtocol by instance()
    private val solviVexProgressionStateStore: KNSolviVexProgressionStateStoreProtocol by instance()
    private val solviVexMapper: KNSolviVexMapperProtocol by instance()
    private val gamesWorker: KNGamesWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    val tag = "KNSolviVexWorker"

    /**
     * allRecent selects the mixed mode, nbTerminatedToFind is the target number of terminated
     * bets, and count is both the page size sent to the API and the offset step.
     */
    private suspend fun fetchBetHistory(allRecent: Boolean, nbTerminatedToFind: Int, count: Int): KNSolviVexProxy {
        val solviVex: MutableList<KNBetHistorySelsaRix> = mutableListOf()
        var progression = solviVexProgressionStateStore.get()
        var lastPage = false
        var nbTerminated = 0

        // Request pages from the API until enough terminated bets are found
        do {
            val solviVexInfo = solviVexApiWorker
                .fetchSolviVex(
                    progression.type.type,
                    progression.offset.toString(),
                    count.toString(),
                )
            // For example, totalEntries 30 with offset 0 and count 25 gives 30 <= 25, so more
            // pages remain; at offset 25 it gives 30 <= 50, so this is the last page.
            lastPage = solviVexInfo.totalEntries <= (progression.offset + count)
            solviVex.addAll(solviVexInfo.selsaRix.orEmpty())

            // Counts across all accumulated pages, not just the page just received.
            nbTerminated = solviVex.count { e -> !e.inProgress() }
            // Request again if condition are not ok
            // If the last RECENT page is reached, the progression switches to LATE
            var newProgression = progression.copy(offset = progression.offset + count)

            // Mixed mode keeps reading RECENT until its last page is reached with more than the
            // target. With a target of 10 and 8 terminated on the last RECENT page, it continues,
            // switching to LATE below.
            val requestMoreResults = if (newProgression.type == KNBetHistoryApiFilterTypeEnum.RECENT && allRecent) {
                !(lastPage && nbTerminated > nbTerminatedToFind)
            } else if (newProgression.type == KNBetHistoryApiFilterTypeEnum.RECENT && !allRecent) {
                // Terminated mode stops on more than the target, or on exactly the target while
                // pages remain. With exactly 10 on the last RECENT page it goes on into LATE to
                // learn whether more terminated bets exist.
                !(nbTerminated > nbTerminatedToFind || (nbTerminated >= nbTerminatedToFind && !lastPage))
            } else if (newProgression.type == KNBetHistoryApiFilterTypeEnum.LATE) {
                // For LATE: request until enough terminated bets are found or the last page is reached
                !lastPage && nbTerminated < nbTerminatedToFind
            } else {
                true
            }
            
            // The test uses lastPage computed for the RECENT request. The switch only reaches the
            // next iteration through the store update, because progression is re-read from the
            // store.
            if (newProgression.type == KNBetHistoryApiFilterTypeEnum.RECENT && lastPage){
                newProgression = newProgression.copy(0, KNBetHistoryApiFilterTypeEnum.LATE, false)
            }

            // Refresh progression store with new offset
            solviVexProgressionStateStore.update(newProgression)

            // The store is written before breaking, so the next call starts after the last page
            // read.
            if (!requestMoreResults) break

            // Refresh progression
            progression = solviVexProgressionStateStore.get()
        } while (true)

        // true if there are other terminated bets
        val moreBet = nbTerminated > nbTerminatedToFind || !lastPage

        // Split in-progress and terminated bets; in mixed mode only the first terminated ones are kept
        val partitionedBet =
            solviVex.partition { e -> e.inProgress() }
        // Only mixed mode truncates. With 13 terminated and a target of 10, the first 10 are
        // returned and moreBet is true. Terminated mode returns all terminated bets found, which
        // can exceed the target.
        val terminated = if (allRecent) partitionedBet.second.take(nbTerminatedToFind) else partitionedBet.second
        val inProgress = partitionedBet.first

        // Retrieve necessary data from drupal
        val games: MutableMap<String, List<String>> = mutableMapOf()

        // The catalog is read once for each value. Both values are passed to gamesCode for every
        // bet list.
        val keyCrashGame = catalogWorker.get().games.illiko.rdlcConfig.gameCode
        val keyCrashOfferCode =  catalogWorker.get().games.illiko.rdlcConfig.offerCode


        // Push games in correct order
        if (allRecent) {
            // When a key exists in both lists, the merged list puts the terminated values before
            // the in-progress ones. Duplicates are kept.
            games.putAll(inProgress.gamesCode(keyCrashGame, keyCrashOfferCode))
            terminated.take(nbTerminatedToFind).gamesCode(keyCrashGame, keyCrashOfferCode).forEach { entry ->
                if (games.containsKey(entry.key)) {
                    val combined = entry.value.toMutableList()
                    combined.addAll(games.getValue(entry.key))
                    games.putAll(mapOf(entry.key to combined))
                } else {
                    games[entry.key] = entry.value
                }
            }
        } else {
            games.putAll(terminated.gamesCode(keyCrashGame, keyCrashOfferCode))
        }

        // Keys and their value lists are sorted, so the game request does not depend on page or
        // merge order.
        val ordedGames = games.map { Pair(it.key, it.value.sorted()) }.sortedBy { it.first }.toMap()
        val result2 = gamesWorker.fetchGame(ordedGames)
        // A failure is rethrown here and turned into a KNSolviVexException result by the public
        // fetch methods.
        when (result2) {
            is KNResult.KNFailure -> throw result2.error
            else -> {}
        }

        // Log bets whose game is missing in drupal
        (solviVex).forEach { bet ->
            val drupalGame =
                result2.get().firstOrNull { p -> p.offerCode == bet.offerCode && bet.gameCode == p.gameCode }
            // A missing or unnamed game is only logged and never aborts the fetch. The check
            // covers every fetched bet, including terminated ones dropped by take.
            if (drupalGame == null || drupalGame.name.isEmpty()) {
                val message: String =
                    "Le jeu gameCode: ${bet.gameCode}, offerCode: ${bet.offerCode} n'est pas disponible dans drupal"
                val error = KNMissingDrupalGameException(message)
                logger.logError("KNSolviVexWorker", message, error)
            }
        }

        // Send data
        return KNSolviVexProxy(
            KNValidationStateEnum.SUCCESS,
            inProgress.map { bet -> solviVexMapper.toBetProxy(bet, result2.get()) },
            terminated.map { bet -> solviVexMapper.toBetProxy(bet, result2.get()) },
            moreBet
        )
    }

    /**
     * Only the cached result is cleared. The progression store is left unchanged.
     */
    override fun clearHistory() {
        this.solviVexStore.clear()
    }

    override suspend fun fetchBetHistoryMixed(forceRefresh: Boolean): KNResult<KNSolviVexProxy, KNSolviVexException> {
        try {
            val betInStore = solviVexStore.get()
            // A cached result is returned as is without touching the progression. forceRefresh
            // rebuilds from the default progression.
            return if (betInStore == null || forceRefresh) {
                // Reset progression to default value
                solviVexProgressionStateStore.update(KNHistoryProgression.default())

                // Remove old results
                this.clearHistory()

                // Reads 25 bets per page until the mixed-mode target of 10 terminated bets is met.
                val result = fetchBetHistory(allRecent = true, nbTerminatedToFind = 10, count = 25)
                this.solviVexStore.init(result)
                KNResult.success(result)
            } else {
                KNResult.success(betInStore)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming a
            // failure result.
            if (e is CancellationException) throw e
            logger.logWarn(tag, "erreur history bet mixed $e")
            // Errors that are not KNSolviVexException carry no message or account error and are
            // reported as API failures.
            return KNResult.failure(
                KNSolviVexException(
                    (e as? KNSolviVexException)?.message,
                    (e as? KNSolviVexException)?.accountError,
                    (e as? KNSolviVexException)?.failureType ?: KNFailureTypeEnum.API,
                    e
                )
            )
        }
    }

    
    override suspend fun fetchBetHistoryTerminated(): KNResult<KNSolviVexProxy, KNSolviVexException> {
        return try {
            
            // Nothing is cached here, and paging resumes from the stored progression, so repeated
            // calls return further pages. They restart only after
            // resetBetTerminatedProgressionState or a mixed refresh.
            val result = fetchBetHistory(allRecent = false, nbTerminatedToFind = 10, count = 10)
            KNResult.success(result)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            KNResult.failure(
                KNSolviVexException(
                    (e as? KNSolviVexException)?.message,
                    (e as? KNSolviVexException)?.accountError,
                    (e as? KNSolviVexException)?.failureType ?: KNFailureTypeEnum.API,
                    e
                )
            )
        }
    }

    /**
     * Makes the next terminated fetch start again from the default progression. The cached mixed
     * result is kept.
     */
    override fun resetBetTerminatedProgressionState() {
        solviVexProgressionStateStore.update(KNHistoryProgression.default())
    }
}
