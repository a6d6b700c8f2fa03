package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.details.utils.KNBetJalvaRelDetailsAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProductProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import org.kodein.di.DI

class KNBetJalvaRelDetailsTrackingWorker(
    di: DI,
    gameType: KNGameTypeEnum,
    bet: KNMineTiaProxy
) : KNAbstractMineTiaTrackingWorker(
    di = di,
    gameType = gameType,
    bet = bet
) {

    /**
     * These are the constructor inputs without the DI container.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNMineTiaProxy
    )

    /**
     * Only the actions listed here are traced. Every other action falls to the empty else branch
     * and sends nothing.
     */
    override fun trace(action: KNMineTiaAction) {
        when (action) {
            is KNMineTiaAction.KNScreenView -> screenView()
            is KNMineTiaAction.KNRouting.KNPlay -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_REPLAY)
            is KNMineTiaAction.KNRouting.KNContactServiceClient -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_CUSTOMER_SERVICE)
            is KNMineTiaAction.KNRouting.KNOpenHelpLayer -> {
                // A help layer id with no tracking mapping for this game type gives null, and
                // nothing is traced.
                val trackingEnum = action.id.toTrackingAudience(gameType = gameType)
                if (trackingEnum != null) {
                    traceTouch(trackingEnum)
                }
            }
            is KNMineTiaAction.KNGridAction.KNFavorite -> favorite(grid = action.grid)
            is KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNInfoDelete -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_TERMINATE)
            else -> {}
        }
    }

    /**
     * This sends, in order, a Piano view, an Eulerian page, a Batch history event and a
     * Solraren view. Each one reuses chapters built from the VIEW enum.
     */
    private fun screenView() {
        val trackingEnum = KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_VIEW
        traceView(trackingEnum)
        val clientChapters = trackingWorker.buildTrackingChapters(
            clientChapters = trackingEnum.getChapters(),
            toTrackingName = game
        )
        val eulerianProxy = gamesTrackingWorker.buildEulerianProxy(
            gameType = gameType,
            trackingGame = bet.info.game,
            chapters = clientChapters
        )
        trackingWorker.traceEulerianPage(
            eulerianProxy = eulerianProxy.copy(
                product = eulerianProxy.product?.copy(
                    details = buildEulerianMineTia(
                        gameType = gameType,
                        mineTia = bet
                    )
                )
            )
        )
        traceBatchHistoryEvent(
            gameType = gameType,
            game = game,
            status = getTrackingAboStatus(bet.bet).toString(),
            eventName = "visited_mes_abo_plus"
        )
        trackingWorker.traceSolrarenView(
            clientChapters = clientChapters,
            activities = listOf(gamesTrackingWorker.buildSolrarenGameProxy(toTrackingGame = gameType.toTrackingName()))
        )
    }

    private fun favorite(grid: KNBetGridProxy) {
        if (grid.favorite) {
            traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_DELETE_FAVORITE)
        } else {
            traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_ADD_FAVORITE)
        }
    }

    // Tracking code of the subscription status: 1 in progress, 3 suspended, 2 otherwise
    private fun getTrackingAboStatus(bet: KNBetProxy): Int {
        // The in-progress check runs before the suspended check, so a status that is both in
        // progress and suspended reports 1.
        return when {
            bet.status.inProgress -> 1
            bet.status.suspended -> 3
            bet.status.inProgress.not() -> 2
            else -> 0
        }
    }

    private fun traceView(trackingEnum: KNAudienceTrackingEnumProtocol) {
        val clientChapters = trackingWorker.buildTrackingChapters(
            clientChapters = trackingEnum.getChapters(),
            toTrackingName = game
        )
        trackingWorker.tracePianoAnalyticsView(
            clientChapters = clientChapters,
            customProperties = buildCustomProperties()
        )
    }

    private fun traceTouch(trackingEnum: KNAudienceTrackingEnumProtocol) {
        val clientChapters = trackingWorker.buildTrackingChapters(
            clientChapters = trackingEnum.getChapters(),
            toTrackingName = game
        )
        trackingWorker.tracePianoAnalyticsTouch(
            clientChapters = clientChapters
        )
    }

    /**
     * The parent's details map is extended in place. These two keys overwrite any values the
     * parent set under the same names.
     */
    override fun buildEulerianMineTia(
        gameType: KNGameTypeEnum,
        mineTia: KNMineTiaProxy
    ): MutableMap<String, String> {
        return super.buildEulerianMineTia(gameType, mineTia).also {
            it["type_grille"] = "simple"
            it["statut_abo"] = getTrackingAboStatus(mineTia.bet).toString()
        }
    }

    /**
     * "statut_abo" holds an Int here, while the Eulerian details map stores it as a String.
     */
    fun buildCustomProperties(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().also {
            it["statut_abo"] = getTrackingAboStatus(bet.bet)
            it["abo"] = "2"
        }
    }

}
