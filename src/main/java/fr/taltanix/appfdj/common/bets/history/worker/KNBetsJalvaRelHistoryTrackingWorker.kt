/*
 * Turns history-screen actions into analytics events. `trace` is the single entry point: the init
 * action sends nothing, a screen view sends one page view to Piano, Eulerian, Batch and Solraren,
 * and a details routing sends one Piano touch. For details, the touch's audience is chosen from
 * the selected proxy's in-progress status, and the game's tracking name is added to its chapters.
 * The three collaborators come from the Kodein container through `by instance()` delegates.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryAction
import fr.taltanix.appfdj.common.bets.history.utils.KNBetJalvaRelAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.history.utils.KNBetJalvaRelAudienceTrackingEnum.BATCH_MY_SPACE_ABO_PLUS
import fr.taltanix.appfdj.common.bets.history.utils.KNBetJalvaRelAudienceTrackingEnum.MY_SPACE_ABO_PLUS
import fr.taltanix.appfdj.common.bets.history.utils.KNBetJalvaRelAudienceTrackingEnum.MY_SPACE_ABO_PLUS_IN_PROGRESS
import fr.taltanix.appfdj.common.bets.history.utils.KNBetJalvaRelAudienceTrackingEnum.MY_SPACE_ABO_PLUS_TERMINATED
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetsJalvaRelHistoryTrackingWorker(override val di: DI) : KNBetsJalvaRelHistoryTrackingWorkerProtocol, DIAware {

    private val trackingWorker: KNTrackingWorkerProtocol by instance()
    private val sessionStore: KNSessionStoreProtocol by instance()
    private val deviceHelper: KNDeviceHelperProtocol by instance()

    /**
     * Chooses the in-progress or terminated audience from `proxy.status.inProgress`, so any status
     * not flagged in progress is tracked as terminated.
     */
    private fun details(proxy: KNSelsaRixProxy) {
        val gameName = proxy.gameType.toTrackingName()

        if (proxy.status.inProgress) {
            traceTouch(gameName, MY_SPACE_ABO_PLUS_IN_PROGRESS)
        } else {
            traceTouch(gameName, MY_SPACE_ABO_PLUS_TERMINATED)
        }
    }

    /**
     * Piano, Eulerian and Solraren all get chapters from `audience`. Batch only gets the page
     * of `batchAudience`.
     */
    private fun screenView(audience: KNBetJalvaRelAudienceTrackingEnum, batchAudience: KNBetJalvaRelAudienceTrackingEnum) {
        val chapters = trackingWorker.buildTrackingChapters(audience.getChapters())

        trackingWorker.tracePianoAnalyticsView(chapters)

        val productProperties = trackingWorker.buildEulerianProductProperties()
        // The Eulerian path is the device-specific prefix followed by the chapter string built
        // from the same chapters Piano received. Piano and Eulerian therefore describe the page
        // identically, apart from that prefix.
        val page = (deviceHelper.getEulerianPrefix()) + trackingWorker.createEulerianChapters(chapters)
        trackingWorker.traceEulerianPage(KNEulerianProxy(path = page, productPage = productProperties))

        trackingWorker.traceBatchPageEvent(batchAudience.page)

        trackingWorker.traceSolrarenView(chapters)
    }

    /**
     * Touches go only to Piano, unlike screen views. The game name is passed to
     * `buildTrackingChapters` along with the audience's chapters.
     */
    private fun traceTouch(gameName: String, audience: KNBetJalvaRelAudienceTrackingEnum) {
        val chapters = trackingWorker.buildTrackingChapters(audience.getChapters(), gameName)

        trackingWorker.tracePianoAnalyticsTouch(chapters)
    }

    override fun trace(action: KNBetsJalvaRelHistoryAction) {
        when (action) {
            // Init produces no tracking event.
            KNBetsJalvaRelHistoryAction.KNInit -> {}
            // Every screen view uses this same fixed pair of audiences, whatever the screen's
            // content.
            KNBetsJalvaRelHistoryAction.KNScreenView -> screenView(MY_SPACE_ABO_PLUS, BATCH_MY_SPACE_ABO_PLUS)
            is KNBetsJalvaRelHistoryAction.KNRouting.KNDetails -> details(action.proxy)
        }
    }
}
