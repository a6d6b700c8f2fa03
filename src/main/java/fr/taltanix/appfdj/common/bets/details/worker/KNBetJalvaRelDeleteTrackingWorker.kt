/*
 * Sends analytics events for a bet subscription's cancellation screen. trace inspects the incoming
 * action: a screen view sends a Piano Analytics view with custom properties plus a Solraren view
 * for the game, and a delete routing sends a Piano Analytics touch. Both tracking workers come
 * from the DI container. Each event's chapters combine the tracking enum's chapters with the
 * game's tracking name.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.appfdj.common.bets.details.utils.KNBetJalvaRelDetailsAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNBetJalvaRelDeleteTrackingWorker(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNMineTiaProxy
) : KNBetJalvaRelDeleteTrackingWorkerProtocol, DIAware {
    /**
     * Holds the same game type and bet the constructor takes, bundled as one value.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNMineTiaProxy
    )

    private val trackingWorker: KNTrackingWorkerProtocol by instance()
    private val gamesTrackingWorker: KNGamesTrackingWorkerProtocol by instance()
    /**
     * Computed once at construction, so every event reports the same game name in its chapters and
     * in the "jeu" property.
     */
    private val game = gameType.toTrackingName()

    /**
     * Rebuilt on each call, so "statut_abo" reflects the bet's status at the moment the view is
     * traced, while "abo" is always "2".
     */
    private fun buildCustomProperties(): Map<String, String> {
        return buildMap {
            put("jeu", game)
            put("statut_abo", bet.bet.getTrackingAboStatus())
            put("abo", "2")
        }
    }

    // Subscription status code: 1 = in progress, 3 = suspended, 2 = otherwise not in progress
    private fun KNBetProxy.getTrackingAboStatus(): String {
        // Order matters: a status that is both in progress and suspended yields "1", since the
        // suspended check runs only when inProgress is false.
        return when {
            this.status.inProgress -> "1"
            this.status.suspended -> "3"
            !this.status.inProgress -> "2"
            else -> ""
        }
    }

    private fun screenView() {
        val action = KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_RESILIATION_VIEW
        val chapters = trackingWorker.buildTrackingChapters(action.getChapters(), game)
        trackingWorker.tracePianoAnalyticsView(chapters, buildCustomProperties())
        trackingWorker.traceSolrarenView(chapters, listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameType.toTrackingName())))
    }

    private fun traceTouch(audience: KNAudienceTrackingEnumProtocol) {
        val chapters = trackingWorker.buildTrackingChapters(audience.getChapters(), game)
        trackingWorker.tracePianoAnalyticsTouch(chapters)
    }

    override fun trace(action: KNMineTiaAction) {
        // Only these two actions produce events; any other action reaches else and nothing is
        // sent.
        when (action) {
            is KNMineTiaAction.KNBetJalvaRelDeleteAction.KNScreenView -> screenView()
            is KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete -> traceTouch(KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_VALIDATE_RESILIATION)
            else -> null
        }
    }
}
