/*
 * Declares the sink that forwards tracking calls to each analytics SDK: Piano Analytics views,
 * touches, searches and sales, Eulerian pages and confirmations, Batch events, Adjust and Firebase
 * Analytics confirmations, and Lanmetix and Solraren pages. Most methods take one prebuilt proxy
 * per SDK, so payload building stays outside the delegate; the Piano view, touch and search calls
 * take raw chapters and a property map instead. It also exposes the Batch install ID and a privacy
 * version string.
 */
package fr.taltanix.appfdj.common.core.worker.tracking

import fr.taltanix.appfdj.common.core.data.tracking.KNAdjustProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNBatchProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenTransactionProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianConfirmationProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNFirebaseAnalyticsProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNPianoAnalyticsProxy

interface KNTrackingDelegateProtocol {
    /**
     * Nullable, so callers must handle a missing install ID.
     */
    fun getBatchInstallID(): String?
    fun getPrivacyVersion(): String

    /**
     * Unlike the worker's view call, this one takes a falconID, which may be null.
     */
    fun tracePianoAnalyticsView(
        chapters: List<String>,
        falconID: String?,
        customProperties: Map<String, Any>
    )

    fun tracePianoAnalyticsTouch(
        chapters: List<String>,
        customProperties: Map<String, Any>
    )

    fun tracePianoAnalyticsSearch(
        chapters: List<String>,
        customProperties: Map<String, Any>
    )

    fun traceEulerianPage(eulerianProxy: KNEulerianProxy)
    fun traceEulerianConfirmationPage(eulerianProxy: KNEulerianConfirmationProxy)
    /**
     * Takes only a page string, unlike the two proxy-based Eulerian calls above.
     */
    fun traceEulerianPageView(eulerianPage: String)

    fun traceBatchEvent(batchEventProxy: KNBatchProxy)
    fun traceAdjustConfirmation(adjustProxy: KNAdjustProxy)
    fun traceFirebaseAnalyticsConfirmation(firebaseAnalyticsProxy: KNFirebaseAnalyticsProxy)

    fun traceLanmetixConfirmationPage(lanmetixProxy: KNLanmetixProxy)

    fun tracePianoAnalyticsSales(pianoAnalyticsProxy: KNPianoAnalyticsProxy)

    fun traceSolrarenPage(solrarenProxy: KNSolrarenProxy)
    fun traceSolrarenConfirmationPage(solrarenTransactionProxy: KNSolrarenTransactionProxy)
}
