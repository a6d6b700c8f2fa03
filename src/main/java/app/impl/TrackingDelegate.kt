/*
 * Forwards tracking calls from the shared code to the trackers in a TrackerCollection. Each method
 * maps its proxy, through trackingmapping extensions or by building the tracker's own types, and
 * hands it to a single tracker. getPrivacyVersion and getBatchInstallID instead read values back
 * from PrivacyStore and batchTracker.
 */
package app.impl

import analytics.solraren.SolrarenCustomVar
import analytics2.TrackerCollection
import app.analytics.ConfirmationTransaction
import fr.taltanix.appfdj.common.core.data.tracking.KNAdjustProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNBatchProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenTransactionProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianConfirmationProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNFirebaseAnalyticsProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNPianoAnalyticsProxy
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingDelegateProtocol
import privacy.PrivacyStore
import trackingmapping.toAdjustProperties
import trackingmapping.toBatchEventProperties
import trackingmapping.toConfirmationTrackerProperties
import trackingmapping.toPianoAnalyticsSales
import trackingmapping.toTrackerProperties

/**
 * Tracking delegate implementation.
 */
class TrackingDelegate(
    private val privacyDataSource: PrivacyStore,
    private val trackers:TrackerCollection
) : KNTrackingDelegateProtocol {

    /**
     * These trackers are read once, at construction. Solraren is instead read from the
     * collection on each call.
     */
    private val adjustTracker = trackers.adjust
    private val pianoTracker = trackers.pianoAnalytics
    private val eulerianTracker = trackers.eulerian
    private val batchTracker = trackers.batch
    private val firebaseTracker= trackers.firebase

    /**
     * Read from PrivacyStore on every call rather than cached.
     */
    override fun getPrivacyVersion(): String = privacyDataSource.privacyVersion


    override fun traceAdjustConfirmation(adjustProxy: KNAdjustProxy) {
        // Confirmations are reported to adjustTracker as purchases.
        adjustTracker.trackPurchase(adjustProxy.toAdjustProperties())
    }

    override fun traceBatchEvent(batchEventProxy: KNBatchProxy) {
        batchTracker.trackBatchEvent(batchEventProxy.toBatchEventProperties())
    }

    override fun traceSolrarenConfirmationPage(solrarenTransactionProxy: KNSolrarenTransactionProxy) {
        // Only amount and id are sent, as bet and id.
        trackers.solraren.sendTransaction(
            bet = solrarenTransactionProxy.amount,
            id = solrarenTransactionProxy.id
        )
    }

    override fun traceSolrarenPage(solrarenProxy: KNSolrarenProxy) {
        // Each custom var is copied field by field into SolrarenCustomVar, keeping its index, name
        // and value.
        trackers.solraren.sendPageView(
            chapters = solrarenProxy.chapters.toTypedArray(),
            customVars = solrarenProxy.customVars.map { customVar ->
                SolrarenCustomVar(
                    index = customVar.index, name = customVar.name, value = customVar.value
                )
            })
    }

    override fun traceEulerianConfirmationPage(eulerianProxy: KNEulerianConfirmationProxy) {
        // Uses properties mapped by toConfirmationTrackerProperties rather than the page mapping
        // used by traceEulerianPage.
        eulerianTracker.trackConfirmation(eulerianProxy.toConfirmationTrackerProperties())
    }

    override fun traceEulerianPage(eulerianProxy: KNEulerianProxy) {
        eulerianTracker.trackPageProxy(eulerianProxy.toTrackerProperties())
    }

    override fun traceEulerianPageView(eulerianPage: String) {
        // Sends the raw page string, with no proxy mapping as in traceEulerianPage.
        eulerianTracker.trackPage(eulerianPage)
    }

    override fun traceFirebaseAnalyticsConfirmation(firebaseAnalyticsProxy: KNFirebaseAnalyticsProxy) {
        // ConfirmationTransaction is built positionally, so the order transaction id, amount, game
        // name, currency must match its constructor.
        firebaseTracker.trackPurchase(
            ConfirmationTransaction(
                firebaseAnalyticsProxy.transactionID,
                firebaseAnalyticsProxy.amount,
                firebaseAnalyticsProxy.gameName,
                firebaseAnalyticsProxy.currency
            )
        )
    }

    override fun traceLanmetixConfirmationPage(lanmetixProxy: KNLanmetixProxy) {
    }

    override fun tracePianoAnalyticsSales(proxy: KNPianoAnalyticsProxy) {
        // Sales data is mapped from the whole proxy, while screen and customProperties pass
        // unchanged.
        pianoTracker.sendPurchase(proxy.screen.toTypedArray(),
            proxy.toPianoAnalyticsSales(),
            proxy.customProperties)
    }

    override fun tracePianoAnalyticsSearch(chapters: List<String>, customProperties: Map<String, Any>) {
        // Search events are sent as page clicks.
        pianoTracker.sendPageClick(chapters.toTypedArray(), customProperties)
    }

    override fun tracePianoAnalyticsTouch(chapters: List<String>, customProperties: Map<String, Any>) {
        // Touch events are sent as click events.
        pianoTracker.sendClickEvent(chapters.toTypedArray(), customProperties)
    }

    override fun tracePianoAnalyticsView(chapters: List<String>, falconID: String?, customProperties: Map<String, Any>) {
        // View events are sent as page views.
        pianoTracker.sendPageView(chapters.toTypedArray(), customProperties)
    }

    /**
     * Returns whatever batchTracker gives, null included.
     */
    override fun getBatchInstallID(): String? = batchTracker.getInstallationId()
}
