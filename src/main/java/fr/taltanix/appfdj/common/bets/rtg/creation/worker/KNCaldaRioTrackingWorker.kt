/*
 * Sends analytics for the bet confirmation screen. trace maps each confirm-screen action either to
 * a single Piano touch with the chapters built by traceTouch, or, for the screen view, to
 * traceConfirm. traceConfirm builds one chapter list and fans the confirmed bet out to Adjust,
 * Piano, Eulerian, Solraren, batch, Lanmetix and Firebase. Each of these except batch is gated by
 * traceWhenEnabled. Every delegate call goes through the nullable trackingDelegate, so a null
 * delegate silently drops those events. The private builders read the constructor's gameType and
 * mode, and traceTouch defaults to the fixed CONFIRM page.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toTrackingName
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.toTrackingName
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.bets.rtg.creation.utils.KNBetAudienceTrackingEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenCustomVarProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenTransactionProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianBetProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianConfirmationProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNFirebaseAnalyticsProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixConversionIDEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNSDKTrackersEnum
import fr.taltanix.appfdj.common.core.model.tracking.AdjustTokenEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.utils.toNumericString
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingDelegateProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol

/**
 * Tracks interactions and screen views on the `Bet` confirmation screen
 */
class KNCaldaRioTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val gamesTrackingWorker: KNGamesTrackingWorkerProtocol,
    private val trackingDelegate: KNTrackingDelegateProtocol?,
    private val betTrackingWorker: KNBetTrackingWorkerProtocol,
    private val sessionStore: KNSessionStoreProtocol,
    private val gameType: KNGameTypeEnum,
    private val mode: KNBetModeEnum,
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol,
    private val jokerPlusWorker: KNBetJokerPlusWorkerProtocol,
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol,
) : KNCaldaRioTrackingWorkerProtocol {

    /**
     * Bundles a game type and a bet mode, the same pair the constructor takes as separate
     * parameters.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum,
    )

    companion object

    /**
     * Builds the indexed Solraren custom variables, with the game variable from
     * gamesTrackingWorker first and then slots 5, 6, 7, 9, 10 and, for some games, 14. For
     * example, three grids with two having the option give nombre_de_grilles "3" and game_option
     * "2".
     */
    private fun buildSolrarenCustomVars(
        bet: KNBetProxy,
    ): MutableList<KNSolrarenCustomVarProxy> =
        mutableListOf<KNSolrarenCustomVarProxy>().apply {
            add(gamesTrackingWorker.buildSolrarenGameProxy(gameType.toTrackingName()))
            add(KNSolrarenCustomVarProxy(5, "nombre_de_grilles", bet.grids.size.toString()))
            add(KNSolrarenCustomVarProxy(6, "mode_jeu", mode.toTrackingName()))
            add(KNSolrarenCustomVarProxy(7, "game_option", bet.grids.filter { it.option }.size.toString()))
            // The bet counts as a subscription transaction only when it covers more than one draw,
            // so a single-draw bet yields the false value from toNumericString.
            add(
                KNSolrarenCustomVarProxy(
                    9,
                    "transaction_type",
                    (betSubscriptionWorker.getNbDraws(bet.subscription) > 1).toNumericString()
                )
            )
            // Joins each grid's creation-type tracking name with underscores, one entry per grid
            // in grid order. Two grids give "a_b", and a bet with no grids gives an empty label.
            add(
                KNSolrarenCustomVarProxy(
                    10,
                    "game_label",
                    bet.grids.joinToString("_") { it.creationType.toTrackingName() }
                )
            )
            // Slot 14 exists only for Loto-universe games and KENO, and other games send no joker
            // variable at all.
            if (gameType.isLotoUniverse() || gameType == KNGameTypeEnum.KENO) {
                add(
                    KNSolrarenCustomVarProxy(
                        14,
                        "transaction_joker_plus",
                        (jokerPlusWorker.activated(bet.jokerPlus)).toNumericString()
                    )
                )
            }
        }

    /**
     * The amount is divided by 100 as a Float, so an amount of 250 is reported as 2.5.
     */
    private fun buildSolrarenTransaction(
        transactionId: String,
        bet: KNBetProxy
    ) = KNSolrarenTransactionProxy(
        id = transactionId,
        amount = (bet.amount.toFloat() / 100)
    )

    /**
     * Default page for traceTouch when the caller passes none, which every call in trace does.
     */
    private val page: KNBetPageEnum = KNBetPageEnum.CONFIRM

    /**
     * Starts from the base Eulerian params for the game label, then adds bet keys into the same
     * HashMap, so a bet key overwrites any base entry with the same name.
     */
    private fun buildEulerianBetParams(bet: KNBetProxy): Map<String, String> {
        val params = HashMap<String, String>()
        val gameLabel = gameType.toTrackingName()
        params.putAll(trackingWorker.buildEulerianParam(gameLabel))

        // Joker plus is reported only for the Loto universe and KENO, the same rule as the
        // Solraren var.
        if (gameType.isLotoUniverse() || gameType == KNGameTypeEnum.KENO) {
            params["joker_plus"] = (jokerPlusWorker.activated(bet.jokerPlus)).toNumericString()
        }

        // This flag is true if any grid has the option, unlike game_option in Solraren, which
        // counts those grids.
        if (gameType.isRTG) {
            params["options_jeu"] = (bet.grids.any { it.option }).toNumericString()
        }

        // Reports "multichances" when betMultichancesWorker finds a pack in the bet, and "simple"
        // otherwise.
        params["type_grille"] = if (betMultichancesWorker.hasPack(bet.multichances)) "multichances" else "simple"
        // Uses the same more-than-one-draw rule as Solraren's transaction_type, so the two
        // trackers agree on subscriptions.
        params["abo"] = (betSubscriptionWorker.getNbDraws(bet.subscription) > 1).toNumericString()
        return params
    }

    /**
     * Amount divided by 100 as a Double, with quantity as the raw grid count rather than the
     * multichance board total that Piano receives.
     */
    private fun buildEulerianBetProxy(bet: KNBetProxy, transactionId: String) = KNEulerianBetProxy(
        transactionId,
        bet.amount.toDouble() / 100,
        quantity = bet.grids.size
    )

    /**
     * Delegates to gamesTrackingWorker with the constructor's gameType, not the gameType passed to
     * traceConfirm.
     */
    private fun buildEulerianProxy(chapters: List<String>) = gamesTrackingWorker.buildEulerianProxy(
        gameType = gameType,
        chapters = chapters
    )

    private fun buildEulerianParams(
        chapters: List<String>,
        bet: KNBetProxy,
        transactionId: String
    ): KNEulerianConfirmationProxy {
        // Only the product's params are replaced. If the base proxy has no product, product stays
        // null and the bet params are not sent.
        val proxy = buildEulerianProxy(chapters)
        return KNEulerianConfirmationProxy(
            proxy.copy(
                product = proxy.product?.copy(
                    params = buildEulerianBetParams(bet)
                )
            ),
            buildEulerianBetProxy(bet, transactionId),
        )
    }

    /**
     * Sends a Piano touch event. betMode and betPage fall back to the constructor's mode and the
     * CONFIRM page when null, and the preference is always ONLINE.
     */
    private fun traceTouch(
        audience: KNAudienceTrackingEnumProtocol,
        betMode: KNBetModeEnum? = null,
        betPage: KNBetPageEnum? = null,
        indexes: List<Int>? = null,
        additionnalLabel: String? = null
    ) {
        val chapters = betTrackingWorker.buildTrackingChapters(
            chapters = audience.getChapters(),
            gameType = gameType,
            mode = betMode?.let { betMode } ?: mode,
            page = betPage?.let { betPage } ?: page,
            betPreference = KNBetPreferenceEnum.ONLINE,
            indexes = indexes,
            label = additionnalLabel
        )
        // This call has no traceWhenEnabled check of its own here, unlike the confirmation calls
        // in traceConfirm.
        trackingWorker.tracePianoAnalyticsTouch(chapters)
    }


    /**
     * Only KNScreenView uses oldState, passing it with the constructor's gameType and mode to
     * traceConfirm. Actions not listed here send nothing.
     */
    override fun trace(action: KNCaldaRioAction, oldState: KNBetProxy) {
        when (action) {
            is KNCaldaRioAction.KNScreenView -> traceConfirm(gameType, oldState, mode)
            is KNCaldaRioAction.KNOpenCappedGrids -> traceTouch(KNBetAudienceTrackingEnum.BET_CONFIRM_CAPPED_GRIDS)
            is KNCaldaRioAction.KNRouting.KNNewBet -> traceTouch(KNBetAudienceTrackingEnum.BET_CONFIRM_NEW_GAME)
            is KNCaldaRioAction.KNRouting.KNJalvaRelHistory -> traceTouch(KNBetAudienceTrackingEnum.BET_CONFIRM_MANAGE_ABO_PLUS)
            is KNCaldaRioAction.KNRouting.KNBetHistory -> traceTouch(KNBetAudienceTrackingEnum.BET_CONFIRM_BET_HISTORY)
            is KNCaldaRioAction.KNOpenHelpLayer -> action.id.toTrackingAudience()?.let { traceTouch(it) }
            else -> Unit
        }
    }

    /**
     * Adjust, Piano, Lanmetix, Firebase and batch use the gameType and mode passed in. The
     * Eulerian and Solraren helpers read the constructor's gameType and mode instead, so the
     * two sets should match.
     */
    fun traceConfirm(
        gameType: KNGameTypeEnum,
        bet: KNBetProxy,
        mode: KNBetModeEnum,
    ) {
        // These chapters are built once and shared by the Piano, Eulerian and Solraren calls
        // below.
        val chapters: List<String> = betTrackingWorker.buildTrackingChapters(
            oldState = KNBetPreparationProxy(bet),
            chapters = KNBetAudienceTrackingEnum.BET_CONFIRM_VIEW.getChapters(),
            game = gameType.toTrackingName(),
            mode = mode.toTrackingName(),
        )
        // The bet id serves as the transaction id for Adjust, Piano, Eulerian, Solraren and
        // Firebase, so one confirmation can be matched across trackers.
        val betId = bet.betId
        with(trackingWorker) {
            // A missing session id is sent to Adjust as an empty string rather than skipping the
            // event.
            traceWhenEnabled(KNSDKTrackersEnum.ADJUST) {
                trackingDelegate?.traceAdjustConfirmation(
                    betTrackingWorker.buildAdjustTracking(
                        gameType = gameType,
                        userId = sessionStore.getSessionId().orEmpty(),
                        bet = KNBetPreparationProxy(bet),
                        eventID = AdjustTokenEnum.BET_CONFIRMATION,
                        transactionId = betId,
                    )
                )
            }
            // With multichance packs, the grid count sent to Piano is the sum of their
            // totalBoards, otherwise the plain grid count. For example, packs of 5 and 10 boards
            // give 15 whatever the grid list holds.
            val number = if (bet.multichances.isNotEmpty()) bet.multichances.sumOf { it.totalBoards } else bet.grids.size
            traceWhenEnabled(KNSDKTrackersEnum.PIANO_ANALYTICS) {
                trackingDelegate?.tracePianoAnalyticsSales(
                    betTrackingWorker.buildPianoAnalyticsTracking(
                        gameType = gameType,
                        chapters = chapters,
                        amount = bet.amount,
                        nbGrids = number,
                        bet = KNBetPreparationProxy(bet),
                        transactionId = betId,
                    )
                )
            }
            traceWhenEnabled(KNSDKTrackersEnum.EULERIAN) {
                trackingDelegate?.traceEulerianConfirmationPage(
                    buildEulerianParams(
                        chapters = chapters,
                        bet = bet,
                        transactionId = betId,
                    )
                )
            }
            traceWhenEnabled(KNSDKTrackersEnum.SOLRAREN) {
                trackingDelegate?.traceSolrarenPage(
                    KNSolrarenProxy(
                        chapters = chapters,
                        customVars = buildSolrarenCustomVars(bet),
                    )
                )
            }
            // Solraren receives two separate calls, the page with its custom vars and then
            // the transaction.
            traceWhenEnabled(KNSDKTrackersEnum.SOLRAREN) {
                trackingDelegate?.traceSolrarenConfirmationPage(
                    buildSolrarenTransaction(transactionId = betId, bet = bet)
                )
            }
            // The batch event is sent without a traceWhenEnabled check and outside
            // trackingDelegate, so a null delegate does not stop it.
            traceBatchEvent(
                buildBatchEventProxy(
                    KNBetAudienceTrackingEnum.BATCH_CONFIRMED_PDJ.page,
                    gameType.toTrackingName()
                )
            )
            // nbFlashedGridsRecap counts only the grids created with FLASH_RECAP.
            traceWhenEnabled(KNSDKTrackersEnum.LANMETIX) {
                // Lanmetix receives bet.amount as is, while Eulerian, Solraren and Firebase
                // receive it divided by 100.
                trackingDelegate?.traceLanmetixConfirmationPage(
                    buildLanmetixProxy(
                        conversionID = KNLanmetixConversionIDEnum.CONFIRMATION,
                        amount = bet.amount,
                        gameType = gameType,
                        nbFlashedGridsRecap = bet.grids.filter { it.creationType == KNBetGridCreationType.FLASH_RECAP }.size
                    )
                )
            }
            // Firebase gets the amount divided by 100 as a Double and the game name from the
            // gameType argument.
            traceWhenEnabled(KNSDKTrackersEnum.FIREBASE_ANALYTICS) {
                trackingDelegate?.traceFirebaseAnalyticsConfirmation(
                    KNFirebaseAnalyticsProxy(
                        amount = bet.amount.toDouble() / 100,
                        transactionID = betId,
                        gameName = gameType.toTrackingName(),
                    )
                )
            }
        }
    }
}
