/*
 * Turns actions from the terminated-bets history screen into analytics calls made through the
 * injected tracking worker. The trace method dispatches each action. A details route records a
 * touch tagged with the game, as in progress or terminated. A screen view records a Piano view, an
 * Eulerian page, a batch page event and a Solraren view. Every other action records nothing. The
 * three collaborators are resolved from the DI container through Kodein property delegates.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.interactor.KNSolviVexTerminatedAction
import fr.taltanix.appfdj.common.bets.history.utils.KNBetHistoryTerminatedAudienceTrackingEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNSolviVexTerminatedTrackingWorker(override val di: DI) : KNSolviVexTerminatedTrackingWorkerProtocol, DIAware {

    private val trackingWorker: KNTrackingWorkerProtocol by instance()
    private val sessionStore: KNSessionStoreProtocol by instance()
    private val deviceHelper: KNDeviceHelperProtocol by instance()

    private fun details(proxy: KNSelsaRixProxy) {
        // RTG games always use the game type's tracking name; other games prefer falconName and
        // fall back to the type's tracking name when falconName is empty.
        val game = if (proxy.gameType.isRTG) {
            proxy.gameType.toTrackingName()
        } else {
            proxy.game.falconName.takeIf { it.isNotEmpty() } ?: proxy.gameType.toTrackingName()
        }

        // The bet status picks the audience, so a bet still running is reported under IN_PROGRESS
        // rather than TERMINATED.
        if (proxy.status.inProgress) {
            traceTouch(game, KNBetHistoryTerminatedAudienceTrackingEnum.MY_SPACE_HISTORY_IN_PROGRESS)
        } else {
            traceTouch(game, KNBetHistoryTerminatedAudienceTrackingEnum.MY_SPACE_HISTORY_TERMINATED)
        }
    }

    private fun screenView(
        audience: KNBetHistoryTerminatedAudienceTrackingEnum,
        batchAudience: KNBetHistoryTerminatedAudienceTrackingEnum
    ) {
        // The view is sent without a game, so its chapters are built with an empty game string.
        traceView(audience = audience)

        // These chapters feed both the Eulerian path, after the device prefix, and the
        // Solraren screen name.
        val tcChapters = trackingWorker.buildTrackingChapters(
            chapters = audience.getChapters()
        )
        val productProperties = trackingWorker.buildEulerianProductProperties()
        // The page path is the prefix from deviceHelper followed by the Eulerian form of the same
        // chapters sent to Solraren below.
        trackingWorker.traceEulerianPage(
            proxy = KNEulerianProxy(
                path = deviceHelper.getEulerianPrefix() + trackingWorker.createEulerianChapters(tcChapters),
                productPage = productProperties
            )
        )
        // The batch event uses the page of the second audience, not the chapters of the first.
        trackingWorker.traceBatchPageEvent(batchAudience.page)
        trackingWorker.traceSolrarenView(
            chapters = tcChapters
        )
    }

    private fun traceTouch(
        game: String?,
        audience: KNBetHistoryTerminatedAudienceTrackingEnum
    ) {
        // A null game becomes an empty string before the chapters are built.
        val tcChapters = trackingWorker.buildTrackingChapters(
            chapters = audience.getChapters(),
            game = game.orEmpty()
        )

        trackingWorker.tracePianoAnalyticsTouch(
            chapters = tcChapters
        )
    }

    private fun traceView(game: String? = null, audience: KNBetHistoryTerminatedAudienceTrackingEnum) {
        val tcChapters = trackingWorker.buildTrackingChapters(
            chapters = audience.getChapters(),
            game = game.orEmpty()
        )

        trackingWorker.tracePianoAnalyticsView(
            chapters = tcChapters
        )
    }

    // region KNSolviVexTerminatedTrackingWorkerProtocol

    override fun trace(action: KNSolviVexTerminatedAction) {
        // KNMoreTerminated, KNInit and KNEdit map to Unit and send no tracking at all.
        when (action) {
            is KNSolviVexTerminatedAction.KNRouting.KNDetails -> details(proxy = action.proxy)
            is KNSolviVexTerminatedAction.KNRouting.KNMoreTerminated -> Unit
            is KNSolviVexTerminatedAction.KNScreenView -> screenView(
                KNBetHistoryTerminatedAudienceTrackingEnum.MY_SPACE_HISTORY_VIEW_ALL_TERMINATED,
                KNBetHistoryTerminatedAudienceTrackingEnum.BATCH_TERMINATED_GAMES
            )
            is KNSolviVexTerminatedAction.KNInit -> Unit
            is KNSolviVexTerminatedAction.KNEdit -> Unit
        }
    }

    // endregion
}
