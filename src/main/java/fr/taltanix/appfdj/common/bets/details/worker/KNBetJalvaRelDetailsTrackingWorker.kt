/*
 * Sends analytics events for a bet details screen through the trackingWorker and
 * gamesTrackingWorker, which are not declared in this class. trace maps each KNMineTiaAction to
 * screenView, favorite or traceTouch. On every path an audience tracking enum is turned into
 * chapters with buildTrackingChapters before anything is sent. getTrackingAboStatus feeds the
 * Eulerian params, the Batch event and the Piano custom properties, so all three report the same
 * code for one bet. Two top-level helpers map a help-layer explanation id and a game type to an
 * enum, and an id with no match sends nothing.
 */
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
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum

/**
 * Passes di, gameType and bet straight to KNAbstractMineTiaTrackingWorker; game, trackingWorker
 * and gamesTrackingWorker are used below without being declared in this class.
 */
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
     * Groups the game type and bet that the constructor needs besides di.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNMineTiaProxy
    )

    /**
     * An action not listed falls to the empty else branch and sends nothing; the delete action is
     * matched only on its info-routing case.
     */
    override fun trace(action: KNMineTiaAction) {
        when (action) {
            is KNMineTiaAction.KNScreenView -> screenView()
            is KNMineTiaAction.KNRouting.KNPlay -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_REPLAY)
            is KNMineTiaAction.KNRouting.KNContactServiceClient -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_CUSTOMER_SERVICE)
            is KNMineTiaAction.KNRouting.KNOpenHelpLayer -> {
                // A help layer whose id maps to no enum sends nothing, for example RAFFLE on a
                // game type that has no raffle entry.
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
            chapters = trackingEnum.getChapters(),
            game = game
        )
        val eulerianProxy = gamesTrackingWorker.buildEulerianProxy(
            gameType = gameType,
            game = bet.info.game,
            chapters = clientChapters
        )
        // The product params are replaced by the map from buildEulerianMineTia; when product is
        // null the safe call keeps it null, so the page is sent without those params.
        trackingWorker.traceEulerianPage(
            proxy = eulerianProxy.copy(
                product = eulerianProxy.product?.copy(
                    params = buildEulerianMineTia(
                        gameType = gameType,
                        mineTia = bet
                    )
                )
            )
        )
        // gameStatus carries the same code as the Eulerian statut_abo, as a string: "3" for a bet
        // that is suspended and not in progress.
        traceBatchHistoryEvent(
            gameType = gameType,
            gameName = game,
            gameStatus = getTrackingAboStatus(bet.bet).toString(),
            eventTitle = "visited_mes_abo_plus"
        )
        trackingWorker.traceSolrarenView(
            chapters = clientChapters,
            customVars = listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameName = gameType.toTrackingName()))
        )
    }

    private fun favorite(grid: KNBetGridProxy) {
        // The event follows the grid's current favorite flag: a grid already marked favorite
        // traces DELETE_FAVORITE, and any other grid traces ADD_FAVORITE.
        if (grid.favorite) {
            traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_DELETE_FAVORITE)
        } else {
            traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_ADD_FAVORITE)
        }
    }

    // Tracking code of the subscription status: 1 in progress, 3 suspended, 2 otherwise
    private fun getTrackingAboStatus(bet: KNBetProxy): Int {
        return when {
            // inProgress is tested first, so a status flagged both in progress and suspended gives
            // 1.
            bet.status.inProgress -> 1
            bet.status.suspended -> 3
            bet.status.inProgress.not() -> 2
            else -> 0
        }
    }

    private fun traceView(trackingEnum: KNAudienceTrackingEnumProtocol) {
        val clientChapters = trackingWorker.buildTrackingChapters(
            chapters = trackingEnum.getChapters(),
            game = game
        )
        trackingWorker.tracePianoAnalyticsView(
            chapters = clientChapters,
            customProperties = buildCustomProperties()
        )
    }

    private fun traceTouch(trackingEnum: KNAudienceTrackingEnumProtocol) {
        val clientChapters = trackingWorker.buildTrackingChapters(
            chapters = trackingEnum.getChapters(),
            game = game
        )
        trackingWorker.tracePianoAnalyticsTouch(
            chapters = clientChapters
        )
    }

    override fun buildEulerianMineTia(
        gameType: KNGameTypeEnum,
        mineTia: KNMineTiaProxy
    ): MutableMap<String, String> {
        // Adds two keys on top of the parent map and overwrites any entry with the same name;
        // statut_abo is a String here, while buildCustomProperties stores it as an Int.
        return super.buildEulerianMineTia(gameType, mineTia).also {
            it["type_grille"] = "simple"
            it["statut_abo"] = getTrackingAboStatus(mineTia.bet).toString()
        }
    }

    /**
     * Builds the Piano custom properties sent with the screen view; abo is always the string "2".
     */
    fun buildCustomProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().also {
            it["statut_abo"] = getTrackingAboStatus(bet.bet)
            it["abo"] = "2"
        }
    }

}

/**
 * Only these four game types have a raffle help enum; any other type gives null, and the tap is
 * not traced.
 */
private fun getRaffleTracking(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_TE
        KNGameTypeEnum.LOTO -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_GRAND_LOTO
        else -> null
    }
}

/**
 * MY_MILLION maps to one enum for every game type, RAFFLE defers to getRaffleTracking, and every
 * other explanation gives null.
 */
private fun KNExplanationEnum.toTrackingAudience(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return if (this == KNBetExplanationEnum.MY_MILLION) {
        KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_MY_MILLION
    } else if (this == KNBetExplanationEnum.RAFFLE) {
        getRaffleTracking(gameType = gameType)
    } else null
}
