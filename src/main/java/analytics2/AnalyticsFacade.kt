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

    /**
     * A Piano click whose "{s}" levels take props in order, followed by the Batch event when one is
     * given.
     */
    fun trackEvent(key: PageInfo, props: List<String>? = null, trackingEvent: TrackingEvent? = null): () -> Unit = {
        trackers.pianoAnalytics.sendClickEvent(key.buildPageNames(labels = props))
        trackingEvent?.let { trackers.batch.trackEnumEvent(it) }
    }

    /**
     * A product page view: page is the product name, siteSection its category, lottery fills the
     * "{s}" levels. mapParams go to Piano and the Eulerian product, mapProps to the Eulerian page and
     * mapExtra to the Batch event.
     */
    fun trackScreenView(
        key: PageInfo,
        page: String,
        siteSection: String,
        lottery: List<String>? = null,
        mapParams: Map<String, String> = emptyMap(),
        mapProps: Map<String, String> = emptyMap(),
        mapExtra: Map<String, String> = emptyMap(),
        revOneEventAction: TrackingEvent? = null,
    ): () -> Unit = buildProductEvent(
        key,
        page,
        siteSection,
        labels = lottery,
        customProperties = mapParams,
        productParams = mapParams,
        productProperties = mapProps,
        batchEvent = revOneEventAction,
        batchAttributes = mapExtra,
    )

    /**
     * A Piano click for a game: labels fill the "{s}" levels and metrics the "{index}" levels.
     */
    fun trackGameEvent(event: PageInfo, gameType: LotteryGame, labels: List<String>? = null, metrics: List<Int>? = null): () -> Unit =
        trackGameIndexes(event, gameType, labels = labels, indexes = metrics)

    /**
     * A game page view. labels go to the Eulerian product, metrics (null values left out) to Piano
     * and extras to the Batch event.
     */
    fun trackGameScreen(
        screenName: PageInfo,
        gameKind: LotteryGame,
        labels: Map<String, String> = emptyMap(),
        metrics: Map<String, Any?> = emptyMap(),
        trackingEvent: TrackingEvent? = null,
        extras: Map<String, String> = emptyMap(),
    ): () -> Unit = buildGameProductEvent(
        screenName,
        gameKind,
        productParams = labels,
        customProperties = buildMap { metrics.forEach { (key, value) -> if (value != null) put(key, value) } },
        batchEvent = trackingEvent,
        batchAttributes = extras,
    )

    /**
     * A game page view for a bet: betData and extraData go to Piano, starterEvent to Batch.
     */
    fun trackBetEvent(
        eventType: PageInfo,
        gameKind: LotteryGame,
        betData: Map<String, Any> = emptyMap(),
        starterEvent: TrackingEvent? = null,
        extraData: Map<String, Any> = emptyMap(),
    ): () -> Unit = buildGameEvent(eventType, gameKind, customProperties = betData + extraData, batchEvent = starterEvent)

    /**
     * A page view, for a game when one is given (additionalData fills the "{s}" levels), then the
     * cartefdj status var to Solraren when one is given.
     */
    fun trackScreen(
        screen: PageInfo,
        game: LotteryGame? = null,
        additionalData: List<String>? = null,
        trackingEvent: TrackingEvent? = null,
        cartefdjStatus: SolrarenDynamicVar? = null,
    ): () -> Unit {
        val pageView = if (game != null) {
            buildGameEvent(screen, game, labels = additionalData, batchEvent = trackingEvent)
        } else {
            buildBatchEvent(screen, labels = additionalData, batchEvent = trackingEvent)
        }
        return {
            pageView()
            cartefdjStatus?.let { trackers.solraren.sendDynamicVar(it) }
        }
    }
}
