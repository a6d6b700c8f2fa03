/*
 * Routes a bet entry either to a game launcher or to a detail callback, and loads the bet history
 * on a background IO scope. History progress is reported to callers as KNHistoryDiffProxy values,
 * each carrying a login flag and two KNSolviVexProxy states. init emits the first diff and update
 * emits later ones. The history state store keeps the user id seen at the last load. update
 * compares that id with the current account to choose between a signed-out diff, a fetch, or
 * nothing. fetchHistory always emits a NONE/LOADING skeleton before it fetches, then one result
 * diff.
 */
package fr.taltanix.appfdj.common.history.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.data.game.isInstantGame
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.history.store.KNHistoryStateStoreProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNHistoryWorker(
    override val di: DI,
) : KNHistoryWorkerProtocol, DIAware {
    companion object;

    private val logger: KNLoggerProtocol by instance()
    private val solviVexWorker: KNSolviVexWorkerProtocol by instance()
    private val historyStateStore: KNHistoryStateStoreProtocol by instance()
    private val accountWorker: KNAccountWorkerProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    /**
     * The SupervisorJob keeps a failure in one launched load from cancelling the scope or later
     * launches.
     */
    private val ioCoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())

    override fun mineTia(
        proxy: KNSelsaRixProxy,
        bingoRoom: (String) -> Unit,
        illikoGame: (String) -> Unit,
        mineTia: (KNSelsaRixProxy) -> Unit,
    ) {
        // An in-progress instant game opens a launcher URI. Any other known game type, including a
        // finished instant game, goes to the mineTia callback. UNKNOWN types trigger no callback
        // at all.
        when {
            proxy.status.inProgress && proxy.gameType.isInstantGame -> {
                // Bingo uses the bingo room launcher, and a missing bingoID is passed as an empty
                // string. Every other instant game uses the Illiko launcher.
                if (proxy.gameType == KNGameTypeEnum.BINGO) {
                    bingoRoom(
                        gamesConfigWorker.getBingoRoomLauncherUri(
                            proxy.game.bingoID ?: "",
                            proxy.game.bingoPlatform
                        )
                    )
                } else {
                    illikoGame(
                        gamesConfigWorker.getIllikoLauncherUri(
                            gameCode = proxy.game.gameCode,
                            offerCode = proxy.game.offerCode,
                            provider = proxy.game.provider
                        )
                    )
                }
            }

            proxy.gameType != KNGameTypeEnum.UNKNOWN -> mineTia(proxy)
        }
    }

    private suspend fun fetchHistory(
        forceRefresh: Boolean,
        init: (KNHistoryDiffProxy) -> Unit,
        update: (KNHistoryDiffProxy) -> Unit,
        authenticationRequired: () -> Unit,
    ) {
        val initialState = KNSolviVexProxy(KNValidationStateEnum.NONE)
        val firstUpdate = KNSolviVexProxy(KNValidationStateEnum.LOADING)

        // The current id is recorded before anything is emitted, so a later update compares
        // against it. It may be null when no account is loaded.
        val currentUserId = accountWorker.account?.user?.userId
        historyStateStore.updateUserId(currentUserId)

        // 1. Envoi immédiat du Skeleton
        init(KNHistoryDiffProxy(logged = true, initialState, firstUpdate))

        // 2. Appel combiné au worker sous-jacent
        when (val result = solviVexWorker.fetchBetHistoryMixed(forceRefresh)) {
            is KNResult.KNSuccess -> {
                // On success the skeleton's LOADING state is paired with the fetched proxy.
                update(KNHistoryDiffProxy(logged = true, firstUpdate, result.value))
            }

            is KNResult.KNFailure -> when ((result.error as KNSolviVexException).failureType) {
                // The session is logged out and the cached history cleared before the caller is
                // told. The final diff is signed-out with SUCCESS rather than ERROR.
                KNFailureTypeEnum.AUTHENTICATION_REQUIRED -> {
                    accountWorker.logout()
                    solviVexWorker.clearHistory()
                    authenticationRequired.invoke()
                    update(
                        KNHistoryDiffProxy(
                            logged = false,
                            firstUpdate,
                            KNSolviVexProxy(KNValidationStateEnum.SUCCESS)
                        )
                    )
                }

                else -> {
                    // Any other failure keeps the user logged in and ends in an ERROR state after
                    // a warning log.
                    logger.logWarn(
                        tag = "KNHistoryWorker",
                        message = "erreur load bets ${result.error}"
                    )
                    update(
                        KNHistoryDiffProxy(
                            logged = true,
                            firstUpdate,
                            KNSolviVexProxy(KNValidationStateEnum.ERROR)
                        )
                    )
                }
            }
        }
    }

    override fun init(
        init: (KNHistoryDiffProxy) -> Unit,
        update: (KNHistoryDiffProxy) -> Unit,
        authenticationRequired: () -> Unit,
    ) {
        ioCoroutineScope.launch {
            // A disconnected user clears the stored id and gets a single signed-out diff through
            // init, with no fetch. A connected user always forces a refresh.
            if (accountWorker.isConnected) {
                fetchHistory(true, init, update, authenticationRequired)
            } else {
                historyStateStore.updateUserId(null)
                init(
                    KNHistoryDiffProxy(
                        logged = false,
                        KNSolviVexProxy(KNValidationStateEnum.NONE),
                        KNSolviVexProxy(KNValidationStateEnum.SUCCESS),
                    )
                )
            }
        }
    }

    override fun update(
        forceRefresh: Boolean,
        init: (KNHistoryDiffProxy) -> Unit,
        update: (KNHistoryDiffProxy) -> Unit,
        authenticationRequired: () -> Unit,
    ) {
        ioCoroutineScope.launch {
            val existingUserId = historyStateStore.getUserId()
            val account = accountWorker.account
            val currentUserId = account?.user?.userId

            // Null and empty ids both count as absent.
            val hasStored = !existingUserId.isNullOrEmpty()
            val hasCurrent = !currentUserId.isNullOrEmpty()

            // With a stored id but no current one, the user signed out, so the stored id is
            // cleared. In the second branch a current id is always present. When neither id
            // exists, nothing is emitted.
            when {
                hasStored && !hasCurrent -> {
                    historyStateStore.updateUserId(null)
                    init(
                        KNHistoryDiffProxy(
                            logged = false,
                            KNSolviVexProxy(KNValidationStateEnum.NONE),
                            KNSolviVexProxy(KNValidationStateEnum.SUCCESS),
                        )
                    )
                }

                (hasStored || hasCurrent) -> {
                    // A changed user forces a refresh. For example, stored "A" with current "B",
                    // or no stored id with current "A", both give forceFetch true even when
                    // forceRefresh is false.
                    val forceFetch = forceRefresh || (currentUserId != existingUserId)
                    fetchHistory(
                        forceRefresh = forceFetch,
                        init = init,
                        update = update,
                        authenticationRequired = authenticationRequired,
                    )
                }
            }
        }
    }
}
