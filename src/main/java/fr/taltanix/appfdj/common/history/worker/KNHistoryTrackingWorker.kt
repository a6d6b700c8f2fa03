/*
 * Turns history page actions into analytics calls through the shared tracking worker. For a screen
 * view, trace sends a Piano Analytics view, an Eulerian page, a Batch page event and a Solraren
 * view. For a bet details touch, it picks the in-progress or terminated entry from the bet status.
 * For the see-more touch, it sends only a Piano touch. Any other action is ignored. Dependencies
 * are resolved lazily from the DI container.
 */
package fr.taltanix.appfdj.common.history.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction
import fr.taltanix.appfdj.common.history.utils.KNHistoryAudienceTrackingEnum
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Implementation of [KNHistoryTrackingWorkerProtocol]
 */
class KNHistoryTrackingWorker(override val di: DI) : KNHistoryTrackingWorkerProtocol, DIAware {

    /**
     * Every event this class sends goes through this worker.
     */
    private val trackingWorker by instance<KNTrackingWorkerProtocol>()

    private val accountWorker by instance<KNAccountWorkerProtocol>()

    private val deviceHelper by instance<KNDeviceHelperProtocol>()


    /**
     * Track a details click action.
     */
    private fun details(proxy: KNSelsaRixProxy, index: Int) {
        // The tracked position is one-based, so index 0 becomes [1] and index 4 becomes [5].
        val indexes = listOf(index + 1)
        // The status picks the chapter: in-progress bets go to jeux_en_cours and all others go to
        // jeux_termines.
        if (proxy.status.inProgress) {
            traceTouch(audience = KNHistoryAudienceTrackingEnum.MY_HISTORY_IN_PROGRESS,
                indexes = indexes)
        } else {
            traceTouch(audience = KNHistoryAudienceTrackingEnum.MY_HISTORY_TERMINATED,
                indexes = indexes)
        }
    }

    /**
     * Track a page view and the screen access.
     */
    private fun screenView(audience: KNHistoryAudienceTrackingEnum) {
        // PA
        traceView(audience = audience)

        // DA
        val chapters = audience.getChapters()
        // The same chapters feed both the Eulerian title and the Solraren view. The screen
        // view also fires a Piano view and a Batch page event.
        val daTrackingChapters = trackingWorker.buildTrackingChapters(chapters = chapters)
        val daProperties = trackingWorker.buildEulerianProductProperties()
        // The Eulerian title is the device prefix followed by the joined chapters, which are built
        // without a game or indexes.
        val daTitle = "${deviceHelper.getEulerianPrefix()}${trackingWorker.createEulerianChapters(daTrackingChapters)}"
        val daEvent = KNEulerianProxy(
            path = daTitle,
            productPage = daProperties
        )
        trackingWorker.traceEulerianPage(proxy = daEvent)

        // Batch
        trackingWorker.traceBatchPageEvent(audience.page)

        // Content Square
        trackingWorker.traceSolrarenView(daTrackingChapters)
    }

    /**
     * Track a touch / event.
     */
    private fun traceTouch(
        game: String? = null,
        audience: KNHistoryAudienceTrackingEnum,
        batchAudience: KNHistoryAudienceTrackingEnum? = null,
        indexes: List<Int>? = null
    ) {
        val chapters = audience.getChapters()
        // A missing game becomes an empty string, so the builder always receives a non-null value.
        val trackingChapters =
            trackingWorker.buildTrackingChapters(chapters = chapters, game = game.orEmpty(), indexes = indexes)
        trackingWorker.tracePianoAnalyticsTouch(trackingChapters)
        // A Batch event is sent only when batchAudience is given, and the callers in this class
        // leave it null.
        batchAudience?.let { trackingWorker.traceBatchPageEvent(it.page) }
    }

    /**
     * Track a view of a page (PA).
     */
    private fun traceView(game: String? = null, audience: KNHistoryAudienceTrackingEnum) {
        val chapters = audience.getChapters()
        // Views pass no indexes, unlike position touches.
        val trackingChapters = trackingWorker.buildTrackingChapters(chapters = chapters, game = game.orEmpty())

        trackingWorker.tracePianoAnalyticsView(trackingChapters)
    }

    override fun trace(action: KNHistoryAction) {
        // Actions with no tracking rule fall to else and send nothing.
        when (action) {
            is KNHistoryAction.KNScreenView -> screenView(KNHistoryAudienceTrackingEnum.MY_HISTORY_VIEW)
            is KNHistoryAction.KNRouting.KNBetAction.KNDetails -> details(
                proxy = action.proxy,
                index = action.index
            )
            is KNHistoryAction.KNRouting.KNBetAction.KNMoreTerminated -> traceTouch(audience = KNHistoryAudienceTrackingEnum.MY_HISTORY_SEE_MORE_TERMINATED)
            else -> Unit
        }
    }
}
