/*
 * Builds Eulerian page, product and order hits from app data and sends them through the
 * EulerianAnalytics singleton. Every public track method first checks privacy consent and the
 * companion-level initialized flag, which only start sets, so start must succeed before any hit
 * goes out. Chapter-based methods go through buildPageHit or buildProductHit, which merge
 * buildBaseParams (consent params, user state, site, ad and install ids) with the caller's maps.
 * The proxy-based methods take path, uid and properties straight from EulerianProxy data and add
 * no base params. The chapter and page methods catch and log exceptions; trackConfirmation and
 * trackPageProxy have no such guard.
 */
package app.eulerian

import android.content.Context
import analytics2.LotteryGame
import analytics2.TrackerBase
import analytics2.getCategory
import app.tracking5.BatchTrackerProxy
import app.util5.formatAmount
import app.util5.orZero
import app.util5.toFlag
import auth.AuthManager
import buildconfig.BuildConfig
import eulerian.EulerianAnalytics
import eulerian.OrderProperties
import eulerian.PageProperties
import eulerian.Product
import eulerian.ProductPageProperties
import eulerian.ProductParams
import logging.AppLogger
import pages.buildPageName
import privacy.PrivacyStore

/**
 * Sends tracking hits to Eulerian
 * @param context Android context
 */
class EulerianTracker(
    private val context: Context, private val privacyDataSource: PrivacyStore,
    private val authManager: AuthManager, private val buildConfig: BuildConfig, private val siteName: String,
    private val batchTrackerProxy : BatchTrackerProxy
) : TrackerBase() {

    /**
     * Null until setAdvertisingId is called. Sent as "ea-android-adid" in the base params only
     * while it is non-null.
     */
    private var advertisingId : String? = null

    /**
     * Returns the builder unbuilt, so callers must call build(). Base params are copied in first,
     * and the uid is set only when a user id exists.
     */
    private fun buildPageHit(page: String): PageProperties.Builder<*>
    {
        val userId = authManager.getUserId()
        return PageProperties.Builder(page).apply {
            buildBaseParams().forEach {
                this.set(it.key, it.value)
            }
            userId?.let {
                // Identifiant utilisateur
                this.setUid(it.toString())
            }
        }
    }

    /**
     * Returns one of two shapes. With a null order it is a product page carrying the base params
     * and productProperties. With an order it is an order hit built from the same product,
     * carrying the base params and order.properties instead. quantity only reaches the order hit.
     */
    private fun buildProductHit(
        path: String,
        productName: String,
        trackingCategory: String,
        productParams: Map<String, String>,
        productProperties: Map<String, String>,
        order: Order?,
        quantity: Int = 1
    ) : PageProperties {

        val userId = authManager.getUserId()
        val eulerianPage = ProductPageProperties.Builder(path).apply {
            this@EulerianTracker.buildBaseParams().forEach {
                this.set(it.key, it.value)
            }

            productProperties.forEach {
                this.set(it.key, it.value)
            }

            userId?.let {
                this.setUid(it.toString())
            }
        }

        val hitProductBuilder =
            ProductParams.Builder()
        // The product name is always added as the first product param, ahead of the caller's
        // productParams.
        hitProductBuilder.add("Produit", productName)
        productParams.forEach {
            hitProductBuilder.add(it.key, it.value)
        }

        // The product id is the name plus a "/App" suffix, so "Loto" gives "Loto/App".
        val hitProduct = Product.Builder("$productName/App")
            .setName(productName)
            .setGroup(trackingCategory)
            .setParams(hitProductBuilder.build()).build()

        eulerianPage.addProduct(hitProduct)

        // No order means a plain product page view without ecommerce data.
        if (order == null) {
            return eulerianPage.build()
        }

        // order.amount serves both as the order total and as the product line amount. With
        // quantity 1 and an amount of 2.5, both values are 2.5.
        return OrderProperties.Builder(
            path,
            order.transactionID
        ).setUid(authManager.getUserId()?.toString()).apply {
            this@EulerianTracker.buildBaseParams().forEach {
                this.set(it.key, it.value)
            }
            // Order properties are set after the base params, on the order builder only.
            order.properties.forEach {
                this.set(it.key, it.value)
            }
        }.setAmount(order.amount).setType(order.type)
            .setCurrency(order.currency).addProduct(hitProduct, order.amount, quantity)
            .build()
    }

    /**
     * Build a hit for a game page, add Ecommerce info if order is not null
     * @param order Informations about the order
     */
    private fun buildGameHit(
        path: String,
        gameName: String,
        gameType: LotteryGame,
        productParams: Map<String, String>,
        productProperties: Map<String, String>,
        order : Order?
    ): PageProperties {
        // The tracking category comes from the lottery game type. quantity is left at its default
        // of 1.
        return buildProductHit(
            path,
            gameName,
            gameType.getCategory(),
            productParams,
            productProperties,
            order
        )
    }

    /**
     * Return the default parameters sent with every hit
     */
    private fun buildBaseParams(): Map<String, String> {
        // Builds a fresh map on each call, so every hit reflects the login, balance and consent
        // state at the moment it is sent.
        val userId = authManager.getUserId()
        // The balance is read even when logged out. orZero replaces a missing value with zero, but
        // the result is only used when a user id exists.
        val userSolde = authManager.getBalance().orZero()
        val baseParams = HashMap<String, String>()

        // Privacy params go in first. The fixed keys written below overwrite any privacy entry
        // with the same name, since HashMap keeps the last value.
        privacyDataSource
                .toTrackingParams()
                .forEach { (key,value) ->
                    baseParams[key] = value
                }

        baseParams["from"] = "AppExample"

        baseParams["user_logged"] = authManager.isConnected().toFlag()
        baseParams["user_channel"] = "App"
        baseParams["user_site"] = "AppAndroid"

        baseParams["site_name"] = siteName

        advertisingId?.let { baseParams["ea-android-adid"]  = it }
        // The install id is added only when the batch tracker returns one.
        batchTrackerProxy.getInstallationId()?.let { baseParams["batchid"] = it }

        // Solde dispo
        // Uniquement si connecté
        userId?.let {
            // Only logged-in users get a balance, formatted by formatAmount.
            baseParams["user_solde"] = userSolde.formatAmount()
        }

        return baseParams
    }

    /**
     * Initialize the Eulerian SDK
     */
    override fun start() {
        // Skips initialization in debug builds, without consent, or when it has already run.
        // initialized lives in the companion object, so it is shared by every tracker instance and
        // a second tracker will not initialize again. If init throws, the flag stays false and
        // every track method does nothing.
        if (this.isTrackingAllowed() && !buildConfig.isDebug && !initialized) {
            try{
                EulerianAnalytics.init(context, "tracker.example", false)
                initialized = true
            }
            catch (e: Exception)
            {
                AppLogger.tag("EulerianTracker")
                    .error(e, "Eulerian initialization failed")
            }
        }
    }

    /**
     * Return if the current user allows the tracking
     */
    fun isTrackingAllowed() = privacyDataSource.isPublicityAccepted()


    /**
     * Track a page view (a hit in Eulerian), does nothing if tracking is not allowed in privacy settings
     */
    fun trackPage(page: String) {
        // The page string is sent as given, without the "HA-AppAndroid/" prefix that the
        // chapter-based methods add.
        if (this.isTrackingAllowed() && initialized) {
            try{
                EulerianAnalytics.getInstance().track(this.buildPageHit(page).build())
            }
            catch (e: Exception)
            {
                AppLogger.tag("EulerianTracker")
                    .error(e, "Eulerian has not been initialized")
            }
        }
    }

    fun trackConfirmation(
            proxy: EulerianConfirmationProxy
    )
    {
        // Builds an order hit from proxy data only, with no base params. The uid comes from
        // falconID, and the order type is the game name.
        if(isTrackingAllowed() && initialized){
            val hitProductBuilder =
                    ProductParams.Builder()
            // A null product or null params leaves the product param list empty.
            proxy.proxy.product?.params?.forEach {
                hitProductBuilder.add(it.key, it.value)
            }

            // Product id and group are passed through even when they are null.
            val productNode =
                    Product.Builder(proxy.proxy.product?.productID)
                            .setName(proxy.proxy.gameName)
                            .setGroup(proxy.proxy.product?.group)
                            .setParams(hitProductBuilder.build())
                            .build()

            // A missing bet amount becomes 0.0, which is then used both as the order total and as
            // the product line amount.
            val amount = proxy
                    .bet
                    .transactionAmount ?: 0.0

            val confirmationHitBuilder =
                    OrderProperties.Builder(proxy.proxy.path,proxy.bet.transactionID)
                            .setUid(proxy.proxy.falconID)

            // Page properties are set before the amount, type, currency and product are applied.
            proxy.proxy.productPage.forEach {
                confirmationHitBuilder.set(it.key,it.value)
            }

            val confirmationHit = confirmationHitBuilder.setAmount(amount)
                    .setType(proxy.proxy.gameName)
                    .setCurrency(proxy.bet.transactionCurrency)
                    .addProduct(
                            productNode,
                            amount,
                            proxy.bet.quantity)
                    .build()

            EulerianAnalytics.getInstance().track(confirmationHit)
        }
    }

    fun trackPageProxy(proxy : EulerianProxy)
    {
        // Sends a product page when the proxy has a product, otherwise a plain page. Both use the
        // proxy's path, falconID and productPage and add no base params.
        if(isTrackingAllowed() && initialized){

            val hitProductBuilder =
                ProductParams.Builder()

            proxy.product?.params?.forEach {
                hitProductBuilder.add(it.key, it.value)
            }

            // The null check lets proxy.product be used without safe calls in this branch.
            if(proxy.product != null){
                val eulerianPage = ProductPageProperties.Builder(proxy.path)
                    .setUid(proxy.falconID)

                proxy.productPage.forEach {
                    eulerianPage.set(it.key, it.value)
                }

                    val hitProduct = Product.Builder(proxy.product.productID)
                        .setName(proxy.gameName)
                        .setGroup(proxy.product.group)
                        .setParams(hitProductBuilder.build()).build()

                eulerianPage.addProduct(hitProduct)
                EulerianAnalytics.getInstance().track(eulerianPage.build())
            }else{
                // Without a product, any product params are ignored and only the page properties
                // are sent.
                val eulerianPage = PageProperties.Builder(proxy.path)
                    .setUid(proxy.falconID)

                proxy.productPage.forEach {
                    eulerianPage.set(it.key,it.value)
                }
                EulerianAnalytics.getInstance().track(eulerianPage.build())
            }
        }
    }

    /**
     * Track a page view (a hit in Eulerian), does nothing if tracking is not allowed in privacy settings
     */
    fun trackPageChapters(chapters: Array<String>) {
        if (this.isTrackingAllowed() && initialized) {
            // The hit path is "HA-AppAndroid/" followed by the name buildPageName derives from the
            // chapters.
            val pageName = buildPageName(chapters)
            try{
                // Any exception from building or sending is logged, not rethrown, so a failed hit
                // cannot crash the caller.
                EulerianAnalytics.getInstance().track(this.buildPageHit("HA-AppAndroid/$pageName").build())
            }
            catch (e: Exception)
            {
                AppLogger.tag("EulerianTracker")
                    .error(e, "Eulerian has not been initialized")
            }
        }
    }

    /**
     * Same path rule as trackPageChapters. quantity is passed through and only affects the product
     * line of the order hit.
     */
    fun trackProduct(
         chapters:Array<String>,
         productName: String,
         trackingCategory: String,
         productParams: Map<String, String>,
         productProperties: Map<String, String>,
         order: Order?,
         quantity: Int
    )
    {
        if (this.isTrackingAllowed() && initialized) {
            val pageName = buildPageName(chapters)
            try{
                EulerianAnalytics.getInstance()
                    .track(
                        this.buildProductHit(
                            "HA-AppAndroid/$pageName",
                            productName,
                            trackingCategory,
                            productParams,
                            productProperties,
                            order,
                            quantity
                        )
                    )
            }
            catch (e: Exception)
            {
                AppLogger.tag("EulerianTracker")
                    .error(e, "Eulerian has not been initialized")
            }
        }
    }

    /**
     * Track a game page view, with Ecommerce info if order is not null
     */
    fun trackGame(
        chapters: Array<String>,
        gameName: String,
        gameType: LotteryGame,
        productParams: Map<String, String> = emptyMap(),
        productProperties: Map<String, String> = emptyMap(),
        order: Order?
    ) {
        // Same consent and initialization guard as the other chapter methods. The order, when
        // given, adds ecommerce data to the game hit.
        if (this.isTrackingAllowed() && initialized) {
            val pageName = buildPageName(chapters)
            try {
                // A null order sends a product page. A non-null order sends an order hit with
                // quantity 1.
                EulerianAnalytics.getInstance()
                    .track(
                        this.buildGameHit(
                            "HA-AppAndroid/$pageName",
                            gameName,
                            gameType,
                            productParams,
                            productProperties,
                            order))
            }catch (e: Exception)
            {
                AppLogger.tag("EulerianTracker")
                    .error(e, "Eulerian has not been initialized")
            }
        }
    }

    /**
     * Passing null removes the id from later hits. Hits already sent are not affected.
     */
    fun setAdvertisingId(id : String?)
    {
        advertisingId = id
    }

    /**
     * Static attributes
     */
    companion object {
        /**
         * Is the Eulerian SDK initialized
         */
        private var initialized = false

    }
}
