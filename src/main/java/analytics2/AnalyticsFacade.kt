package analytics2

import android.content.Context
import analytics.solraren.SolrarenCustomVar
import analytics.solraren.SolrarenDynamicVar
import app.analytics.ConfirmationTransaction
import app.analytics.piano.buildPageNames
import app.analytics.piano.toPathSegments
import app.analytics.pianosale.PianoConfirmSale
import app.eulerian.Order as OrderProxy
import app.tracking5.TrackingEvent
import com.batch.android.BatchEventData

/**
 * Facade pattern to control all the analytics SDKs
 */
class AnalyticsFacade(
    private val trackers: TrackerCollection,
) {

    companion object{
        private const val SOLRAREN_VAR_GAME_NAME_INDEX = 4
        private const val SOLRAREN_VAR_GAME_NAME = "game_name"
    }

    /**
     * Builds the Solraren custom var at index 4 under "game_name". Product pages reuse this
     * slot for the product name.
     */
    private fun buildGameNameVar(gameName: String) = SolrarenCustomVar(SOLRAREN_VAR_GAME_NAME_INDEX, SOLRAREN_VAR_GAME_NAME, gameName)

    fun setTrackingEnabled(enabled: Boolean) {
        trackers.batch.setDoNotDisturb(enabled)
    }

    fun initialize(context: Context) {
        trackers.batch.showPendingMessage(context)
    }

    fun trackPurchase(revenue: Double, currency: String, orderId: String, callbackParams: Map<String, String>, partnerParams: Map<String, String>) {
        trackers.adjust.trackRevenueEvent(revenue, currency, orderId, callbackParams, partnerParams)
    }

    fun trackGoal(goalID: Int, revenue: Float? = null, data: Map<Int, String>? = null){
        trackers.lanmetix.trackGoal(goalID, revenue, data)
    }

    fun trackBet(bet: Float, id: String) {
        trackers.solraren.sendTransaction(bet, id)
    }

    /**
     * Maps each feature key to the name of its current variation.
     */
    fun getFeatureValues() = trackers.lanmetix.getActiveFeatures2().mapValues { it.value.name }
    fun isFeatureEnabled(featureKey: String) = trackers.lanmetix.isFeatureEnabled(featureKey)

    /**
     * Returns a deferred action: nothing is sent until the lambda is invoked, and each invocation
     * sends every event again. gameNameParam, when given, replaces the slug as the game name for
     * Piano ("jeu"), Eulerian and Solraren, but page names are always built from the slug. A
     * "jeu" key in customProperties is overwritten.
     */
    fun buildGameProductEvent(audience: PageInfo, gameType: LotteryGame, gameNameParam: String? = null, labels: List<String>? = null, productParams: Map<String, String> = mapOf(), customProperties: Map<String, Any> = mapOf(), batchEvent: TrackingEvent? = null, batchAttributes: Map<String, String> = mapOf(), order: OrderProxy? = null): () -> Unit = {
        val gameName = gameType.getSlug()
        val pageNames = audience.buildPageNames(gameName, labels = labels)
        trackers.pianoAnalytics.sendPageView(
            pageNames,
            customProperties.toMutableMap().apply { put("jeu", gameNameParam ?: gameName) }
        )

        trackers.eulerian.trackGame(pageNames, gameNameParam ?: gameName, gameType, productParams, order = order)

        trackers.solraren.sendPageView(
            pageNames, listOf(buildGameNameVar(gameNameParam ?: gameName))
        )

        if (batchEvent != null) {
            // The Batch label is always the slug, even when gameNameParam is set. Each
            // batchAttributes entry is copied into the event data.
            trackers.batch.trackLabeledEvent(batchEvent, gameName, BatchEventData().apply { for ((k, v) in batchAttributes) put(k, v) })
        }
    }

    /**
     * Like buildGameProductEvent but with no name override and no product data. Eulerian only gets
     * page chapters. A caller's "jeu" key is replaced by the slug.
     */
    fun buildGameEvent(audience: PageInfo, gameType: LotteryGame, labels: List<String>? = null, customProperties: Map<String, Any> = mapOf(), batchEvent: TrackingEvent? = null, batchAttributes: Map<String, String> = mapOf()): () -> Unit = {
        val gameName = gameType.getSlug()
        val pageNames = audience.buildPageNames(gameType.getSlug(), labels = labels)
        trackers.pianoAnalytics.sendPageView(pageNames, customProperties.toMutableMap().apply { put("jeu", gameName) })

        trackers.eulerian.trackPageChapters(pageNames)

        trackers.solraren.sendPageView(
            pageNames, listOf(buildGameNameVar(gameName))
        )

        if (batchEvent != null) {
            trackers.batch.trackLabeledEvent(batchEvent, gameName, BatchEventData().apply { for ((k, v) in batchAttributes) put(k, v) })
        }
    }

    /**
     * Solraren gets the game_name var built from productName first, followed by customVars.
     * productName is also the last page segment and the Batch label.
     */
    fun buildProductEvent(
        audience: PageInfo,
        productName: String,
        trackingCategory: String,
        labels: List<String>? = null,
        customProperties: Map<String, Any> = mapOf(),
        productParams: Map<String, String> = mapOf(),
        productProperties: Map<String, String> = mapOf(),
        batchEvent: TrackingEvent? = null,
        batchAttributes: Map<String, String> = mapOf(),
        order: OrderProxy? = null,
        customVars: List<SolrarenCustomVar> = emptyList(),
        pianoAnalyticsConfirmSaleProxy: PianoConfirmSale? = null,
        quantity: Int = 1,
        firebaseAnalyticsConfirmationTransaction: ConfirmationTransaction? = null
    ): () -> Unit = {
        val pageName = audience.buildPageNames(productName, labels = labels)

        // page view
        if (pianoAnalyticsConfirmSaleProxy != null) {
            // When a sale is given, the purchase event takes the place of the Piano page view, so
            // only one of the two is sent.
            trackers.pianoAnalytics.sendPurchase(pageName, pianoAnalyticsConfirmSaleProxy, customProperties)
        } else {
            trackers.pianoAnalytics.sendPageView(pageName, customProperties)
        }

        trackers.eulerian.trackProduct(pageName, productName, trackingCategory, productParams, productProperties, order, quantity)

        trackers.solraren.sendPageView(pageName, listOf(buildGameNameVar(productName)) + customVars)

        if (batchEvent != null) {
            trackers.batch.trackLabeledEvent(batchEvent, productName, BatchEventData().apply { for ((k, v) in batchAttributes) put(k, v) })
        }

        firebaseAnalyticsConfirmationTransaction?.let {
            // Firebase is only called for confirmed transactions. All other calls send nothing to
            // it.
            trackers.firebase.trackPurchase(it)
        }
    }

    /**
     * Page names come straight from the audience path segments, with no game or labels added.
     */
    fun buildAudienceEvent(
        audience: PageInfo,
        customProperties: Map<String, Any> = mapOf(),
        customVars: List<SolrarenCustomVar> = emptyList(),
        dynamicVar: SolrarenDynamicVar? = null
    ): () -> Unit = {
        val names = audience.toPathSegments()
        trackers.pianoAnalytics.sendPageView(names, customProperties)
        trackers.eulerian.trackPageChapters(names)
        trackers.solraren.sendPageView(names, customVars)
        dynamicVar?.let {
            // The dynamic var is sent after the page view, and only when one is given.
            trackers.solraren.sendDynamicVar(dynamicVar)
        }
    }

    /**
     * Sends only a Piano custom event, with no page view.
     */
    fun trackCustomProperties(customProperties: Map<String, Any>, dynamicVar: SolrarenDynamicVar?): () -> Unit = {
        trackers.pianoAnalytics.sendCustomEvent(customProperties)
        dynamicVar?.let {
            trackers.solraren.sendDynamicVar(dynamicVar)
        }
    }

    fun trackAudience(audience: PageInfo): () -> Unit = {
        trackers.pianoAnalytics.sendPageView(audience.toPathSegments())
    }
    fun trackAudiences(audiences: Array<String>): () -> Unit = {
        trackers.pianoAnalytics.sendPageView(audiences)
    }

    /**
     * indexes become extra levels of the page name, and the result is sent as a Piano click, not a
     * page view.
     */
    fun trackGameIndexes(audience: PageInfo, gameType: LotteryGame, labels: List<String>? = null, indexes: List<Int>? = null, customProperties: Map<String, Any> = emptyMap()): () -> Unit = {
        val gameName = gameType.getSlug()
        trackers.pianoAnalytics.sendClickEvent(audience.buildPageNames(gameName, indexes = indexes, labels = labels), customProperties)
    }

    fun trackAudienceProperties(audience: PageInfo, labels: List<String>? = null, customProperties: Map<String, Any> = emptyMap()): () -> Unit = {
        trackers.pianoAnalytics.sendClickEvent(audience.buildPageNames(labels = labels), customProperties)
    }

    fun buildBatchEvent(audience: PageInfo, labels: List<String>? = null, customProperties: Map<String, Any> = mapOf(), batchEvent: TrackingEvent? = null, batchAttributes: Map<String, String> = mapOf()): () -> Unit = {
        val names = audience.buildPageNames(labels = labels)
        trackers.pianoAnalytics.sendPageView(names, customProperties)
        trackers.eulerian.trackPageChapters(names)
        trackers.solraren.sendPageView(names)


        if (batchEvent != null) {
            // Sent as an enum event without a label, unlike the game and product builders.
            trackers.batch.trackEnumEvent(batchEvent, BatchEventData().apply { for ((k, v) in batchAttributes) put(k, v) })
        }
    }

    /**
     * A page view on every analytics SDK, with optional labels, properties and Batch event.
     */
    fun trackPage(page: PageInfo, labels: List<String>? = null, properties: Map<String, Any> = emptyMap(), event: TrackingEvent? = null): () -> Unit =
        buildBatchEvent(page, labels = labels, customProperties = properties, batchEvent = event)

    fun trackPageWithLabels(page: PageInfo, labels: List<String>): () -> Unit = trackPage(page, labels = labels)

    fun trackBatchEvent(batchEvent: TrackingEvent): () -> Unit = {
        trackers.batch.trackEnumEvent(batchEvent)
    }
    fun trackBatchLabel(batchEvent: TrackingEvent, label: String): () -> Unit = {
        trackers.batch.trackLabeledEvent(batchEvent, label)
    }
}
