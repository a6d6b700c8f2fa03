/*
 * Turns screen actions into analytics events. trace sends most actions to traceTouch, which builds
 * chapters from an audience enum and sends a Piano Analytics touch. A screen view sends a Piano
 * view with custom properties, an Eulerian page whose product params come from
 * buildEulerianMineTia, a Solraren view and a Batch history event. These paths share one
 * profit-status code, which depends on the bet status, the current draw and subscriptionTimeline.
 * subscriptionTimeline is fixed at construction: it is true only on the DETAILS page when the bet
 * has more than one draw.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.details.utils.KNMineTiaAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters

import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum

class KNMineTiaTrackingWorker(
    di: DI,
    gameType: KNGameTypeEnum,
    page: KNMineTiaPageEnum,
    bet: KNMineTiaProxy
) : KNAbstractMineTiaTrackingWorker(di, gameType, bet) {
    /**
     * Groups the constructor inputs other than the DI container.
     */
    data class KNArgs(val gameType: KNGameTypeEnum, val page: KNMineTiaPageEnum, val bet: KNMineTiaProxy)

    // Dependencies

    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol by instance(arg = gameType)

    // Properties

    private val subscriptionTimeline = page == KNMineTiaPageEnum.DETAILS && bet.bet.draws.draws.size > 1

    // KNMineTiaTrackingWorkerProtocol

    override fun trace(action: KNMineTiaAction) {
        // Actions not listed here trace nothing, and neither does a help layer whose explanation
        // maps to no audience.
        when (action) {
            is KNMineTiaAction.KNScreenView -> screenView()
            is KNMineTiaAction.KNRouting.KNPlay -> replay()
            is KNMineTiaAction.KNRouting.KNRewatch -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_REWATCH)
            is KNMineTiaAction.KNRouting.KNOpenDrawDetails -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_OPEN)
            is KNMineTiaAction.KNRouting.KNCloseDrawDetails -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_CLOSE)
            is KNMineTiaAction.KNRouting.KNContactServiceClient -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_CUSTOMER_SERVICE)
            is KNMineTiaAction.KNRouting.KNOpenHelpLayer -> action.id.toTrackingAudience(gameType)?.let { traceTouch(it) }
            is KNMineTiaAction.KNRouting.KNMineTia -> details(action)
            is KNMineTiaAction.KNGridAction.KNFavorite -> favorite(action.grid)
            is KNMineTiaAction.KNBetDrawDetailsAction.KNSelectNumbers -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_NUMBERS)
            is KNMineTiaAction.KNBetDrawDetailsAction.KNSelectMyMillion -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_CODES_MY_MILLION)
            is KNMineTiaAction.KNBetDrawDetailsAction.KNSelect2ndDraw -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_CODES_2ND_DRAW)
            is KNMineTiaAction.KNBetDrawDetailsAction.KNSelectRaffle -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_CODES_RAFFLE)
            is KNMineTiaAction.KNBetDrawDetailsAction.KNSelectJokerPlus -> traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_RESULTS_CODES_JOKER_PLUS)
            else -> Unit
        }
    }

    // KNAbstractMineTiaTrackingWorker

    override fun buildEulerianMineTia(gameType: KNGameTypeEnum, mineTia: KNMineTiaProxy) = super.buildEulerianMineTia(gameType, mineTia).also {
        // Adds the game parameters from trackingWorker on top of the base map.
        it.putAll(trackingWorker.buildEulerianParam(game))
        // type_grille is set only for RTG games, and is "multichances" when the bet's multichances
        // hold a pack.
        if (gameType.isRTG) it["type_grille"] = if (betMultichancesWorker.hasPack(mineTia.bet.multichances)) "multichances" else "simple"
        // statut_jeu uses the current draw if there is one; with no draws the draw is null and
        // only the bet status counts.
        it["statut_jeu"] = getTrackingProfitStatus(mineTia.bet, mineTia.draws?.current?.draw)
    }

    // Private functions

    private fun details(action: KNMineTiaAction.KNRouting.KNMineTia) {
        // A draw with its definitive profit available counts as terminated; any other draw counts
        // as in progress.
        if (action.betDraw.draw.definitiveProfitAvailable) traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_ABO_TERMINATED_DRAW)
        else traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_ABO_IN_PROGRESS_DRAW)
    }

    private fun favorite(grid: KNBetGridProxy) {
        // The grid's current favorite flag picks the event: a grid already marked as favorite
        // means the touch removes it.
        if (grid.favorite) traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_DELETE_FAVORITE)
        else traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_ADD_FAVORITE)
    }

    /**
     * Gives "1" while the bet is in progress and "2" once it is not; it is only sent on the
     * subscription timeline.
     */
    private fun getTrackingAboStatus(bet: KNBetProxy) = when {
        bet.status.inProgress -> "1"
        !bet.status.inProgress -> "2"
        else -> ""
    }

    /**
     * Codes: a finished bet gives "3" if it is paid and its global profit exists and has profit,
     * otherwise "4". A running bet with a published draw result gives "5" on the subscription
     * timeline, otherwise "2", and "1" in every other case. For example, a running bet with no
     * current draw gives "1".
     */
    private fun getTrackingProfitStatus(bet: KNBetProxy, draw: KNBetDrawProxy?) = when {
        !bet.status.inProgress -> when {
            bet.status.paid && bet.draws.globalProfit != null && bet.draws.globalProfit!!.hasProfit() -> "3"
            else -> "4"
        }
        draw != null && draw.drawResult.published -> if (subscriptionTimeline) "5" else "2"
        else -> "1"
    }

    private fun replay() {
        if (subscriptionTimeline) traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_ABO_REPLAY)
        else traceTouch(KNMineTiaAudienceTrackingEnum.BET_DETAILS_REPLAY)
    }

    /**
     * A screen view sends four events in a row, and each one reuses the audience or chapters
     * chosen here.
     */
    private fun screenView() {
        // On the subscription timeline the ABO variants of the view and replay events are used.
        val eventAudience = if (subscriptionTimeline) KNMineTiaAudienceTrackingEnum.BET_DETAILS_ABO_VIEW
        else KNMineTiaAudienceTrackingEnum.BET_DETAILS_VIEW
        traceView(eventAudience)

        // These chapters come from the view audience and are shared by the Eulerian page and the
        // Solraren view.
        val solrarenChapters = trackingWorker.buildTrackingChapters(eventAudience.getChapters(), game)

        // trace Eulerian page

        val eulerianProxy = gamesTrackingWorker.buildEulerianProxy(gameType, bet.info.game, solrarenChapters)
        // Only the product params are replaced; if the built proxy has no product, the page is
        // sent without any params.
        trackingWorker.traceEulerianPage(
            eulerianProxy.copy(product = eulerianProxy.product?.copy(params = buildEulerianMineTia(gameType, bet)))
        )

        // trace solraren page

        val solrarenGameProxy = gamesTrackingWorker.buildSolrarenGameProxy(game)
        trackingWorker.traceSolrarenView(solrarenChapters, listOf(solrarenGameProxy))

        // trace Batch event

        val draw = bet.draws?.current?.draw
        // Sends the same profit code as statut_jeu, tagged "visited_historic".
        traceBatchHistoryEvent(gameType, game, getTrackingProfitStatus(bet.bet, draw), "visited_historic")
    }

    /**
     * Touches send only chapters, while traceView also sends buildCustomProperties.
     */
    private fun traceTouch(audience: KNAudienceTrackingEnumProtocol) {
        val solrarenChapters = trackingWorker.buildTrackingChapters(audience.getChapters(), game)
        trackingWorker.tracePianoAnalyticsTouch(solrarenChapters)
    }

    private fun traceView(audience: KNAudienceTrackingEnumProtocol) {
        val solrarenChapters = trackingWorker.buildTrackingChapters(audience.getChapters(), game)
        trackingWorker.tracePianoAnalyticsView(solrarenChapters, buildCustomProperties())
    }

    /**
     * Always holds jeu and statut_jeu. statut_abo is added only on the subscription timeline, so a
     * running multi-draw bet on DETAILS gets statut_abo "1".
     */
    fun buildCustomProperties(): MutableMap<String, Any> {
        val draw = bet.draws?.current?.draw
        val profitStatus = getTrackingProfitStatus(bet.bet, draw)
        val properties = mutableMapOf<String, Any>("jeu" to game, "statut_jeu" to profitStatus)
        if (subscriptionTimeline) properties["statut_abo"] = getTrackingAboStatus(bet.bet)
        return properties
    }
}

/**
 * Only four game types have a raffle help audience; for any other game this returns null and the
 * help-layer touch is skipped.
 */
private fun getRaffleTracking(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_TE
        KNGameTypeEnum.LOTO -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_GRAND_LOTO
        else -> null
    }
}

/**
 * MY_MILLION maps to one audience whatever the game, RAFFLE depends on the game, and any other
 * explanation returns null.
 */
private fun KNExplanationEnum.toTrackingAudience(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return if (this == KNBetExplanationEnum.MY_MILLION) {
        KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_MY_MILLION
    } else if (this == KNBetExplanationEnum.RAFFLE) {
        getRaffleTracking(gameType = gameType)
    } else null
}
