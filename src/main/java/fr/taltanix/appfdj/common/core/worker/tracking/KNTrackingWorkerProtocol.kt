/*
 * Declares the app-facing tracking API: builders for Eulerian products, params, properties and
 * chapter strings, Batch and Lanmetix proxies, and tracking chapter lists, plus trace methods for
 * Piano Analytics, Eulerian, Batch and Solraren. Default arguments let callers omit optional
 * properties, indexes, labels, event values and custom vars. traceWhenEnabled pairs a tracker from
 * KNSDKTrackersEnum with a block to run.
 */
package fr.taltanix.appfdj.common.core.worker.tracking

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNBatchProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenCustomVarProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProductProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixConversionIDEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSDKTrackersEnum

interface KNTrackingWorkerProtocol {
    fun buildEulerianProduct(gameType: KNGameTypeEnum, gameName: String): KNEulerianProductProxy
    /**
     * Turns a chapter list into a single Eulerian string.
     */
    fun createEulerianChapters(chapters: List<String>): String
    fun buildEulerianParam(gameName: String): Map<String, String>
    fun buildEulerianProductProperties(productProperties: Map<String, String> = emptyMap()): Map<String, String>
    /**
     * game defaults to an empty string and indexes and labels to null, so only chapters are
     * required.
     */
    fun buildTrackingChapters(
        chapters: List<String>,
        game: String = "",
        indexes: List<Int>? = null,
        labels: List<String>? = null
    ): List<String>

    /**
     * Has no falconID, unlike the delegate's view call, and properties default to an empty map.
     */
    fun tracePianoAnalyticsView(
        chapters: List<String>,
        customProperties: Map<String, Any> = mapOf()
    )

    fun tracePianoAnalyticsTouch(
        chapters: List<String>,
        customProperties: Map<String, Any> = mapOf()
    )

    /**
     * Unlike view and touch, customProperties has no default here and must always be passed.
     */
    fun tracePianoAnalyticsSearch(
        chapters: List<String>,
        customProperties: Map<String, Any>
    )

    fun traceEulerianView(path: String)

    fun traceEulerianPage(proxy: KNEulerianProxy)
    fun traceEulerian(proxy: KNEulerianProxy)

    /**
     * Only eventTitle is required; the value and attributes default to null.
     */
    fun buildBatchEventProxy(
        eventTitle: String,
        eventValue: String? = null,
        attributs: Map<String, String>? = null
    ): KNBatchProxy

    fun traceBatchEvent(batchProxy: KNBatchProxy)
    fun traceBatchPageEvent(page: String)

    fun traceWhenEnabled(tracker: KNSDKTrackersEnum, block: () -> Unit)

    /**
     * amount is a Long, while the grid count is an Int.
     */
    fun buildLanmetixProxy(
        conversionID: KNLanmetixConversionIDEnum,
        amount: Long,
        gameType: KNGameTypeEnum,
        nbFlashedGridsRecap: Int
    ): KNLanmetixProxy

    /**
     * customVars defaults to an empty list, so chapters alone are enough.
     */
    fun traceSolrarenView(
        chapters: List<String>,
        customVars: List<KNSolrarenCustomVarProxy> = listOf(),
    )
}
