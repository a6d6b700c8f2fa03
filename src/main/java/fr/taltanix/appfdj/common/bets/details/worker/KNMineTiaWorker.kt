/*
 * Backs a bet-details screen. It loads one bet from a history summary and keeps the result in its
 * lateinit fields, which the callback methods read later. The source of the bet depends on the
 * game: Bingo, Illiko, JalvaRel, or the rtg mine-tia worker for anything else. For RTG games the
 * grids are marked against stored favorites. Bets with several draws are split into one current
 * draw and a sorted list of past draws, while a single-draw bet has its draw result fetched by
 * date. The callback forms of fetchBet and fetchBetDeep, and deleteBetJalvaRel, launch their work
 * in GlobalScope on IODispatcher.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.bingo.worker.KNBetBingoWorkerProtocol
import fr.taltanix.appfdj.common.bets.core.data.extension.isZalveLiaEnabled
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetBlockingEnum
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.terminated
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNBetJalvaRelDetailsMapperProtocol
import fr.taltanix.appfdj.common.bets.details.data.mapper.KNMineTiaMapperProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.history.data.mapper.KNBetsJalvaRelHistoryMapperProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol
import fr.taltanix.appfdj.common.bets.illiko.worker.KNBetIllikoWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getGridsSelectedNumbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toggleFavorite
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMatchingWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetReplayWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import fr.taltanix.appfdj.common.core.store.featureFlipping.KNFrontFeatureFlippingStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultWorkerProtocol
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.soywiz.klock.DateTime

/**
 * Per-screen state lives in the lateinit fields. fetchBet, fetchBetDeep or toMineTiaProxy must
 * succeed before any method that reads them. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
internal class KNMineTiaWorker(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val page: KNMineTiaPageEnum,
) : KNMineTiaWorkerProtocol, DIAware {

    /**
     * Bundles the two constructor values other than di into one value with structural equality.
     */
    data class KNArgs(val gameType: KNGameTypeEnum, val page: KNMineTiaPageEnum)

    /**
     * Kodein resolves each delegated dependency on first access, not at construction. Those given
     * arg = gameType get the binding for this worker's game type.
     */
    private val betMatchingWorker: KNBetMatchingWorkerProtocol by instance(arg = gameType)
    private val drawResultWorker: KNDrawResultWorkerProtocol by instance()
    private val betGridWorker: KNBetGridWorkerProtocol by instance(arg = gameType)
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val replayWorker: KNBetReplayWorkerProtocol by instance(arg = gameType)
    private val accountWorker: KNAccountWorkerProtocol by instance()
    /**
     * The name is fully qualified because the unqualified KNMineTiaWorkerProtocol resolves to the
     * interface this class implements, in its own package.
     */
    private val mineTiaWorker: fr.taltanix.appfdj.common.bets.rtg.core.worker.KNMineTiaWorkerProtocol by instance(arg = gameType)
    private val betIllikoWorker: KNBetIllikoWorkerProtocol by instance()
    private val betBingoWorker: KNBetBingoWorkerProtocol by instance()
    private val mineTiaMapper: KNMineTiaMapperProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val betJalvaRelDetailsWorker: KNBetJalvaRelDetailsWorkerProtocol by instance(arg = gameType)
    private val betsJalvaRelHistoryWorker: KNBetsJalvaRelHistoryWorkerProtocol by instance()
    private val frontFeatureFlippingStore: KNFrontFeatureFlippingStoreProtocol by instance()
    private val betsJalvaRelHistoryMapper: KNBetsJalvaRelHistoryMapperProtocol by instance()
    private val betJalvaRelDetailsMapper: KNBetJalvaRelDetailsMapperProtocol by instance(arg = gameType)

    /**
     * Assigned only by fetchDrawByDate, on both its success and failure branches. fetchDrawResult
     * reads it.
     */
    lateinit var drawResult: KNDrawResultProxy
    /**
     * The summary that replayBet, goToBetDeep and rewatchBingo read. fetchBet can replace it with
     * a resolved JalvaRel summary instead of the one passed in.
     */
    lateinit var history: KNSelsaRixProxy
    /**
     * The bet after mapping, favorite marking and, on a successful draw fetch, matching. It is the
     * source for replayBet, rewatchBingo, serviceClient and updateFavorites.
     */
    lateinit var bet: KNBetProxy
    /**
     * The last screen state handed out. updateFavorites and deleteBetJalvaRel build their old/new
     * diff pairs by copying it.
     */
    lateinit var state: KNMineTiaProxy

    /**
     * A null summary fails at once with a fixed message. Otherwise the bingo worker's proxy goes
     * through formatBingoBet, and a worker failure is wrapped as the cause.
     */
    private suspend fun fetchBetBingo(history: KNSelsaRixProxy?): KNResult<KNBetProxy, KNBetException.KNMineTiaException> {
        if (history == null) {
            return KNResult.KNFailure(error = KNBetException.KNMineTiaException(message = "erreur détail bingo"))
        }
        return when (val result = betBingoWorker.fetchBet(summary = history)) {
            is KNResult.KNSuccess -> KNResult.success(v = mineTiaMapper.formatBingoBet(betBingoProxy = result.value))
            is KNResult.KNFailure -> KNResult.failure(ex = KNBetException.KNMineTiaException(cause = result.error))
        }
    }

    /**
     * A summary without gamification is mapped straight from its own fields, with no worker call.
     * Only gamification summaries are fetched through the Illiko worker first.
     */
    private suspend fun fetchBetIlliko(history: KNSelsaRixProxy?): KNResult<KNBetProxy, KNBetException.KNMineTiaException> {
        if (history == null) {
            return KNResult.KNFailure(error = KNBetException.KNMineTiaException(message = "erreur détail illiko"))
        }
        val newBet: KNBetProxy?
        if (!history.isGamification) newBet = mineTiaMapper.formatIllikoBet(history = history)
        else {
            // The return in the failure branch leaves the function itself, so newBet is assigned
            // only on success.
            newBet = when (val result = betIllikoWorker.fetchBetGamif(summary = history)) {
                is KNResult.KNSuccess -> mineTiaMapper.formatIllikoBet(betIllikoProxy = result.value)
                is KNResult.KNFailure -> return KNResult.failure(ex = KNBetException.KNMineTiaException(cause = result.error))
            }
        }
        return KNResult.success(v = newBet)
    }

    /**
     * Bingo and Illiko are chosen by game type before the JalvaRel check, and their results are
     * returned without the rewrapping below. Exceptions from any branch, those two included,
     * become a failure.
     */
    private suspend fun fetchBetV2(id: Long, history: KNSelsaRixProxy): KNResult<KNBetProxy, KNBetException.KNMineTiaException> = try {
        val result = when {
            gameType == KNGameTypeEnum.BINGO -> return fetchBetBingo(history = history)
            gameType == KNGameTypeEnum.ILLIKO -> return fetchBetIlliko(history = history)
            // JalvaRel summaries take their details from the JalvaRel details worker; every other
            // summary uses the rtg worker by id.
            history != null && history.isJalvaRel -> betJalvaRelDetailsWorker.fetchBetJalvaRel(history = history)
            else -> mineTiaWorker.fetchBet(id = id, history = history)
        }
        // Failures are rewrapped with the same betError and failureType when the error is a
        // KNBetException. For example, a plain IOException becomes failureType API with betError
        // null.
        when (result) {
            is KNResult.KNSuccess -> KNResult.success(result.value)
            is KNResult.KNFailure -> KNResult.failure(
                ex = KNBetException.KNMineTiaException(
                    betError = (result.error as? KNBetException)?.betError,
                    failureType = (result.error as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                    cause = result.error
                )
            )
        }
    } catch (e: Throwable) {
        // Thrown exceptions get the same mapping as returned failures, so callers only ever see a
        // KNFailure.
        KNResult.failure(
            ex = KNBetException.KNMineTiaException(
                betError = (e as? KNBetException)?.betError,
                failureType = (e as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                cause = e,
            )
        )
    }

    /**
     * Always returns success. If the draw result cannot be fetched, the screen still gets a state,
     * built around an unpublished placeholder result.
     */
    private suspend fun fetchDrawByDate(bet: KNBetProxy, betDraw: KNBetDrawProxy, drawnAt: DateTime, drawDayIndex: Int): KNResult<KNMineTiaProxy, KNBetException.KNMineTiaException> {
        return when (val result2 = drawResultWorker.fetchDrawResultByDateSTO(gameType = this.gameType, date = drawnAt, drawDayIndex = drawDayIndex)) {
            is KNResult.KNSuccess -> {
                // On success the matching worker compares the bet against the fetched draw.
                // This.bet keeps the matched copy, and that copy is what the state's bet field
                // holds.
                this.bet = betMatchingWorker.applyMatching(bet = bet, draw = result2.value)
                // The stored result takes the requested date, not whatever date the fetched result
                // carried.
                drawResult = result2.value.copy(drawnAt = drawnAt)
                state = KNMineTiaProxy(info = this.history, bet = this.bet, draws = KNMineTiaDrawsProxy(current = KNMineTiaDrawProxy(bet = bet, draw = betDraw.copy(drawResult = drawResult))), page = page)
                KNResult.KNSuccess(state)
            }

            is KNResult.KNFailure -> {
                // Setting published = false makes fetchDrawResult call error until a later fetch
                // succeeds. The placeholder is dated at the bet's first draw date, not at drawnAt.
                drawResult = KNDrawResultProxy(drawnAt = bet.draws.firstDrawDateV2, drawDayIndex = drawDayIndex, published = false)
                state =
                    KNMineTiaProxy(info = this.history, bet = bet, draws = KNMineTiaDrawsProxy(current = KNMineTiaDrawProxy(bet = bet, draw = betDraw.copy(drawResult = drawResult))), page = page)
                KNResult.KNSuccess(state)
            }
        }
    }

    /**
     * Reads the catalog on each call, so the answer follows the current catalog, not a cached
     * value.
     */
    private fun isZalveLiaEnabled(gameType: KNGameTypeEnum): Boolean {
        val catalog = catalogWorker.get()
        return catalog.isZalveLiaEnabled(gameType = gameType)
    }

    /**
     * Runs in GlobalScope on the IO dispatcher, so it outlives the caller, and the callbacks run
     * on that dispatcher. jalvaRelDeleteRequestInProgress is true while deleting and false after
     * either outcome. Each callback gets the before/after pair.
     */
    override fun deleteBetJalvaRel(
        inProgress: (KNMineTiaDiffProxy) -> Unit,
        success: (KNMineTiaDiffProxy) -> Unit,
        error: (KNMineTiaDiffProxy, KNBetException.KNMineTiaException) -> Unit
    ) {
        GlobalScope.launch(context = IODispatcher) {
            // Old is captured before each copy, so every diff pair holds two consecutive states.
            var old = state
            state = state.copy(jalvaRelDeleteRequestInProgress = true)
            inProgress(KNMineTiaDiffProxy(oldState = old, newState = state))
            // The delete uses state.info, the summary stored in the state when it was built.
            when (val result = betJalvaRelDetailsWorker.deleteBetJalvaRel(history = state.info)) {

                is KNResult.KNSuccess -> {
                    old = state
                    state = state.copy(jalvaRelDeleteRequestInProgress = false)
                    success(KNMineTiaDiffProxy(oldState = old, newState = state))
                }

                is KNResult.KNFailure -> {
                    old = state
                    state = state.copy(jalvaRelDeleteRequestInProgress = false)
                    error(KNMineTiaDiffProxy(oldState = old, newState = state), result.error)
                }
            }
        }
    }

    /**
     * The bet and the state fields are assigned only on the success paths below. An early failure
     * leaves the previous values in place.
     */
    suspend fun fetchBet(history: KNSelsaRixProxy): KNResult<KNMineTiaProxy, KNBetException.KNMineTiaException> {
        // The connection check runs before any field is touched or any network call is made.
        if (!accountWorker.isConnected) {
            return KNResult.failure(ex = KNBetException.KNMineTiaException(failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED))
        }
        // An JalvaRel placeholder summary (no bet, id -1) with draw velsaza off goes through
        // the legacy lookup, which resolves the current subscription and re-enters fetchBet with
        // that summary. this.history is not assigned on this path before the call.
        if (
            history.isJalvaRel
            && history.bet == null
            && history.id == -1L
            && !isZalveLiaEnabled(gameType = gameType)
        ) {
            return fetchCurrentJalvaRel()
        }
        // Set before fetching so that the JalvaRel branch below can overwrite it with the resolved
        // summary.
        this.history = history

        val newBet: KNResult<KNBetProxy, KNBetException.KNMineTiaException> =
            when {
                // This repeats the placeholder test from above. Since velsaza-off
                // placeholders have already returned, the else branch is reached only for a
                // placeholder with velsaza on.
                !history.isJalvaRel
                    || history.bet != null
                    || history.id != -1L
                    || !isZalveLiaEnabled(gameType = gameType) -> {

                    // This branch covers every summary that is not a placeholder, plus
                    // placeholders when ZalveLia is off.
                    fetchBetV2(id = history.id, history = history)
                }
                else -> {
                    try {
                        // Any exception thrown in this block, including from get(), is caught
                        // below and mapped like the ones in fetchBetV2.
                        val result = betsJalvaRelHistoryWorker.fetchCurrentJalvaRelSTO(gameType = gameType).get()
                        val info = betsJalvaRelHistoryMapper.toBetJalvaRelProxy(
                            betJalvaRel = result.betJalvaRel,
                            game = result.game
                        )
                        // Later calls that read this.history, such as replayBet, goToBetDeep and
                        // the JalvaRel state below, see the resolved summary. The parameter
                        // `history` still holds the placeholder.
                        this.history = info
                        // The bet is built from the JalvaRel object by the details mapper, while
                        // this.history gets the history mapper's view of the same object.
                        KNResult.success(betJalvaRelDetailsMapper.toBetJalvaRelProxy(betJalvaRel = result.betJalvaRel))
                    } catch (e: Throwable) {
                        return KNResult.failure(
                            ex = KNBetException.KNMineTiaException(
                                betError = (e as? KNBetException)?.betError,
                                failureType = (e as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                                cause = e,
                            )
                        )
                    }
                }
            }

        // A failure returns here, before bet or state changes.
        when (newBet) {
            is KNResult.KNSuccess -> bet = newBet.value
            is KNResult.KNFailure -> return KNResult.KNFailure(error = newBet.error)
        }

        bet = when {
            // Non-RTG games stop here, with a state built from the history parameter and no draw
            // handling. The return means only the else branch assigns bet.
            !gameType.isRTG -> {
                state = KNMineTiaProxy(info = history, bet = bet, page = page)
                return KNResult.success(state)
            }

            else -> {
                // The grids are re-marked with the favorites fetched from the grid worker,
                // filtered against the numbers selected in the grids.
                bet.copy(grids = bet.grids.toggleFavorite(gameType = bet.gameType, favorites = betGridWorker.fetchFavorites(), filteredGrids = bet.grids.getGridsSelectedNumbers()))
            }
        }


        // Example: with three draws where only the first two have definitive profit, the third
        // becomes current, the first two become past, and total is 3.
        if (bet.draws.draws.size > 1) {
            // The upcoming draw is the first one whose profit is not yet definitive
            val lastDraw = bet.draws.draws.firstOrNull { !it.definitiveProfitAvailable }
            val lastDrawDetail = lastDraw?.let {
                // Each per-draw view is a copy of the bet with an empty subscription and an empty
                // draw list. The amount is split evenly over all draws, so a bet with four draws
                // shows a quarter of its amount per draw. The first and last dates are set to this
                // draw's date, and the global profit to this draw's profit.
                KNMineTiaDrawProxy(
                    bet = bet.copy(subscription = KNBetSubscriptionProxy(), amount = bet.amount / bet.draws.draws.size, draws = bet.draws.copy(draws = listOf(), firstDrawDateV2 = lastDraw.drawResult.drawnAt, lastDrawDateV2 = lastDraw.drawResult.drawnAt, globalProfit = lastDraw.profit)),
                    draw = lastDraw
                )
            }
            val pastDraws = bet.draws.draws
                .filter { it.definitiveProfitAvailable }
                .sortedWith(compareBy<KNBetDrawProxy>({ it.drawResult.drawnAt }, { it.drawResult.drawDayIndex }))
                .map {
                    KNMineTiaDrawProxy(
                        bet = bet.copy(
                            subscription = KNBetSubscriptionProxy(),
                            draws = bet.draws.copy(draws = listOf(), firstDrawDateV2 = it.drawResult.drawnAt, lastDrawDateV2 = it.drawResult.drawnAt, globalProfit = it.profit),
                            status = bet.status.terminated(),
                            amount = bet.amount / bet.draws.draws.size,
                        ),
                        draw = it
                    )
                }
            // total counts every draw, including the upcoming one.
            val draws = KNMineTiaDrawsProxy(current = lastDrawDetail, past = pastDraws, total = bet.draws.draws.size)
            // The state takes this.history, which may be the resolved JalvaRel summary, not the
            // parameter.
            state = KNMineTiaProxy(info = this.history, bet = bet, draws = draws, page = page)
            return KNResult.success(v = state)
        }

        // A single-draw JalvaRel bet fetches no draw result.
        if (history.isJalvaRel) {
            state = KNMineTiaProxy(info = this.history, bet = bet, page = page)
            return KNResult.success(v = state)
        }

        // The bet must have at least one draw and the first draw must have a drawnAt: first()
        // throws on an empty list and !! throws on a null date.
        return fetchDrawByDate(bet = bet, betDraw = bet.draws.draws.first(), drawnAt = bet.draws.draws.first().drawResult.drawnAt!!, drawDayIndex = bet.draws.draws.first().drawResult.drawDayIndex)
    }

    /**
     * Opens one draw of a multi-draw bet, usually the pair that goToBetDeep hands back. History
     * and bet are set before the fetch, so even the placeholder state carries them.
     */
    suspend fun fetchBetDeep(history: KNSelsaRixProxy, bet: KNMineTiaDrawProxy): KNResult<KNMineTiaProxy, KNBetException.KNMineTiaException> {
        if (!accountWorker.isConnected) {
            return KNResult.failure(ex = KNBetException.KNMineTiaException(failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED))
        }
        this.history = history
        this.bet = bet.bet
        // The draw's drawnAt must be set, or !! throws before any request is made.
        return fetchDrawByDate(bet = bet.bet, betDraw = bet.draw, drawnAt = bet.draw.drawResult.drawnAt!!, drawDayIndex = bet.draw.drawResult.drawDayIndex)
    }

    /**
     * The legacy lookup resolves the current JalvaRel summary and runs the full fetchBet on it.
     * Thrown exceptions are mapped as in fetchBetV2.
     */
    suspend fun fetchCurrentJalvaRel(): KNResult<KNMineTiaProxy, KNBetException.KNMineTiaException> = try {
        when (val result = betsJalvaRelHistoryWorker.fetchCurrentJalvaRelLegacy(gameType = gameType)) {
            is KNResult.KNSuccess -> fetchBet(history = result.value)
            is KNResult.KNFailure -> KNResult.failure(ex = KNBetException.KNMineTiaException(cause = result.error))
        }
    } catch (e: Throwable) {
        KNResult.failure(
            ex = KNBetException.KNMineTiaException(
                betError = (e as? KNBetException)?.betError,
                failureType = (e as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                cause = e,
            )
        )
    }

    /**
     * Reads drawResult, so fetchDrawByDate must have run first, through fetchBet for a single
     * non-JalvaRel RTG bet or through fetchBetDeep. An unpublished result always goes to error.
     */
    override fun fetchDrawResult(success: (KNDrawResultProxy) -> Unit, error: () -> Unit) {
        when {
            drawResult.published -> success(drawResult)
            else -> error()
        }
    }

    /**
     * Pairs the stored summary with the chosen draw. The caller then passes both to fetchBetDeep.
     */
    override fun goToBetDeep(betDraw: KNMineTiaDrawProxy, success: (KNSelsaRixProxy, KNMineTiaDrawProxy) -> Unit) {
        success(history, betDraw)
    }

    /**
     * The configured address is passed to success with no check.
     */
    override fun mailMonTicketPourParis(success: (mail: String) -> Unit) {
        catalogWorker.globalConfig.properties.mailMonTicketPourParis.let(success)
    }

    /**
     * Uses the id and game from the stored summary with the stored bet. The replay worker decides
     * which of the three callbacks to invoke, and the lambdas only forward its arguments.
     */
    override fun replayBet(rtg: (KNBetModeEnum, Long) -> Unit, illiko: (KNIllikoReplayProxy) -> Unit, bingo: (String, String) -> Unit) {
        replayWorker.replayBet(
            id = history.id,
            bet = bet,
            game = history.game,
            { betMode, betId -> rtg(betMode, betId) },
            { replay -> illiko(replay) },
            { uri, receiptNumber -> bingo(uri, receiptNumber) }
        )
    }

    /**
     * A missing bingoID becomes an empty string. The receipt number is passed both into the URI
     * request and on to success.
     */
    override fun rewatchBingo(success: (uri: String, String?) -> Unit) {
        gamesConfigWorker.getBingoReplayDrawUri(
            gameId = history.game.bingoID ?: "",
            wagerId = bet.receiptNumber,
            platform = history.game.bingoPlatform
        ).let { uri -> success(uri, bet.receiptNumber) }
    }

    /**
     * Only a bet blocked for IDENTITY gets the service phone number. For any other status neither
     * callback nor anything else runs.
     */
    override fun serviceClient(success: (mail: String) -> Unit) {
        when (bet.status.blocking) {
            KNBetBlockingEnum.IDENTITY -> catalogWorker.globalConfig.properties.serviceClientPhoneNumber.let(success)

            else -> {}
        }
    }

    /**
     * Builds the state through the mapper from a bet the caller already has. There is no
     * connection check and no draw fetch, so drawResult stays unset by this path.
     */
    override suspend fun toMineTiaProxy(bet: KNBetProxy, history: KNSelsaRixProxy): KNMineTiaProxy {
        this.history = history
        this.bet = bet.copy(grids = bet.grids.toggleFavorite(gameType = bet.gameType, favorites = betGridWorker.fetchFavorites(), filteredGrids = bet.grids.getGridsSelectedNumbers()))
        this.state = mineTiaMapper.toMineTiaProxy(bet = this.bet, history = history)
        return state
    }

    /**
     * Checks only the connection. No data is reloaded here.
     */
    override fun update(success: () -> Unit, authenticationRequired: () -> Unit) {
        if (accountWorker.isConnected) {
            success()
        } else {
            authenticationRequired()
        }
    }

    /**
     * The favorites come back from betGridWorker.updateFavorites after the toggle. They are
     * applied to all grids of the state's bet, not only to the selected numbers as fetchBet does.
     */
    override suspend fun updateFavorites(grid: KNBetGridProxy): KNMineTiaDiffProxy {
        val old = this.state
        bet = bet.copy(
            grids = bet.grids.toggleFavorite(
                gameType = old.bet.gameType,
                favorites = betGridWorker.updateFavorites(grid = grid),
                filteredGrids = old.bet.grids
            )
        )
        // Only the bet is replaced; the draws, info and page of the state are kept.
        state = state.copy(bet = bet)
        return KNMineTiaDiffProxy(oldState = old, newState = state)
    }

    /**
     * A callback wrapper around the suspend fetchBetDeep. It is not tied to the caller's
     * lifecycle, and the callbacks run on IODispatcher.
     */
    override fun fetchBetDeep(history: KNSelsaRixProxy, bet: KNMineTiaDrawProxy, success: (KNMineTiaProxy) -> Unit, error: (KNBetException.KNMineTiaException) -> Unit) {
        GlobalScope.launch(context = IODispatcher) {
            when (val result = fetchBetDeep(history = history, bet = bet)) {
                is KNResult.KNSuccess -> success(result.value)
                is KNResult.KNFailure -> error(result.error)
            }
        }
    }

    /**
     * A callback wrapper around the suspend fetchBet, with the same scope and dispatcher as
     * fetchBetDeep. Exactly one of success or error is called per launch.
     */
    override fun fetchBet(history: KNSelsaRixProxy, success: (KNMineTiaProxy) -> Unit, error: (KNBetException.KNMineTiaException) -> Unit) {
        GlobalScope.launch(context = IODispatcher) {
            when (val result = fetchBet(history = history)) {
                is KNResult.KNSuccess -> success(result.value)
                is KNResult.KNFailure -> error(result.error)
            }
        }
    }

}
