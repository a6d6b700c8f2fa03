/*
 * Wires the Adjust SDK into the app's tracker framework, gated by the stats and advertising
 * consent read from the privacy store. The constructor disables the shared Adjust instance and,
 * only outside debug builds, configures it from string resources and copies attribution changes
 * into Batch user attributes. start() then enables or disables the instance according to consent,
 * and reports third-party sharing, measurement consent and the Firebase push token to match. The
 * Adjust id reaches web content through a local-storage script run at app start, and both revenue
 * methods build events from the same resource token.
 */
package app.adjust

import analytics2.LocalStorageScript
import analytics2.R
import analytics2.TrackerBase
import android.app.Activity
import android.content.Context
import android.net.Uri
import app.webview2.WebViewBridge
import buildconfig.BuildConfig
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.batch.android.Batch
import com.google.firebase.messaging.FirebaseMessaging
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import privacy.PrivacyStore

class AdjustTrackerProxy(
    private val context: Context,
    private val privacyDataSource: PrivacyStore,
    private val buildConfig: BuildConfig,
    private val dispatcherProvider: CoroutineDispatchers,
    private val coroutineScope: CoroutineScope
) : TrackerBase() {

    /**
     * Default shared Adjust instance; every method here acts on it, so its enabled state is
     * process-wide rather than owned by this object.
     */
    private val adjust: AdjustInstance = Adjust.getDefaultInstance()

    init {
        // Starts disabled so that nothing is reported until start() has checked consent.
        adjust.isEnabled = false

        // In debug builds onCreate is never called, and the lifecycle hooks below skip the SDK
        // too.
        if(!buildConfig.isDebug) {
            val adjustToken: String = context.getString(R.string.adjust_app_token)
            val environment: String = context.getString(R.string.adjust_environment)
            val config = AdjustConfig(context, adjustToken, environment)
            // App secret: secret id followed by its four info values
            config.setAppSecret(0L, 0L, 0L, 0L, 0L)
            // Runs on every attribution change, so Batch always receives the newest attribution.
            config.setOnAttributionChangedListener { attribution ->
                sendAttributionToBatch(attribution)
            }
            adjust.onCreate(config)
        }
    }

    /**
     * A null attribution field is simply not written; save() commits all written attributes
     * together.
     */
    private fun sendAttributionToBatch(attribution: AdjustAttribution) {
        val editor = Batch.User.editor()
        attribution.network?.let { editor.setAttribute("adjust_network", it) }
        attribution.campaign?.let { editor.setAttribute("adjust_campaign", it) }
        attribution.adgroup?.let { editor.setAttribute("adjust_adgroup", it) }
        attribution.creative?.let { editor.setAttribute("adjust_creative", it) }
        editor.save()
    }

    /**
     * Recomputed on each read, so it reflects current consent: without both consents the script
     * gets null instead of the Adjust id.
     */
    override val name: String
        get() = LocalStorageScript.buildLocalStorageScript(
            key = "adjustid",
            value = if (isTrackingEnabled()) adjust.adid else null
        )

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        if (!buildConfig.isDebug) {
            adjust.onPause()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        if (!buildConfig.isDebug) {
            adjust.onResume()
        }
    }

    override fun onAppStart(runner: WebViewBridge) {
        super.onAppStart(runner)
        // Pushes the script built by name into the web view when the app starts.
        runner.evaluateJavascript2(script = name)
    }

    /**
     * Consent is read once per call, so a change in the privacy store takes effect only when
     * start() runs again.
     */
    override fun start() {
        adjust.apply {
            if (isTrackingEnabled()) {
                isEnabled = true
                // With consent, sharing is reported with all three google_dma granular options set
                // to "1".
                AdjustThirdPartySharing(true).also {
                    it.addGranularOption("google_dma", "eea", "1")
                    it.addGranularOption("google_dma", "ad_personalization", "1")
                    it.addGranularOption("google_dma", "ad_user_data", "1")
                    trackThirdPartySharing(it)
                }


                trackMeasurementConsent(true)

                // The push token arrives asynchronously and is handed to Adjust only on success; a
                // failed fetch leaves it unset.
                FirebaseMessaging.getInstance()
                    .token
                    .addOnSuccessListener { task ->
                        AppLogger.tag("AdjustTracker")
                            .log("Token task success %s", task)
                        setPushToken(task, context)
                    }

            } else {
                isEnabled = false

                AdjustThirdPartySharing(false).also {
                    trackThirdPartySharing(it)
                }

                trackMeasurementConsent(false)

                // Without consent the push token is cleared by passing null.
                setPushToken(null, context)
            }
        }
    }

    /**
     * Track when app opened from a deep link
     * Waits 2 seconds before forwarding the URL to Adjust
     */
    fun appWillOpenUrl(uri: Uri) {
        // The delay runs inside the injected scope on the main dispatcher, so cancelling that
        // scope within the two seconds drops the URL.
        coroutineScope.launch(dispatcherProvider.mainDispatcher) {
            delay(2000)
            adjust.appWillOpenUrl(uri, context)
        }
    }

    /**
     * Both consents are required; refusing either one turns tracking off.
     */
    fun isTrackingEnabled() = privacyDataSource.isStatsAccepted() && privacyDataSource.isPublicityAccepted()

    /**
     * Each map entry becomes one callback or partner parameter; consent is not checked here, so
     * sending depends on the enabled state set by start().
     */
    fun trackRevenueEvent(
        revenue: Double,
        currency: String,
        orderId: String,
        callbackParams: Map<String, String>,
        partnerParams: Map<String, String>,
    ) {
        val event: AdjustEvent = AdjustEvent(context.getString(R.string.adjust_revenue_event_token))
        event.setRevenue(revenue, currency)
        event.setOrderId(orderId)
        for ((key, value) in callbackParams) {
            event.addCallbackParameter(key, value)
        }
        for ((key, value) in partnerParams) {
            event.addPartnerParameter(key, value)
        }
        adjust.trackEvent(event)
    }

    /**
     * Revenue is set only when transactionAmount is non-null, e.g. 2.5 with "EUR" gives 2.5 EUR,
     * while null sends the event without revenue; user_id, orderId and game_name go to both
     * parameter sets, joker_plus only to callbacks when present, and origin only to partners as
     * "cg".
     */
    fun trackPurchase(proxy: AdjustProxy) {
        val event: AdjustEvent = AdjustEvent(context.getString(R.string.adjust_revenue_event_token))
        proxy.transactionAmount?.let { event.setRevenue(it, proxy.transactionCurrency) }
        event.setOrderId(proxy.orderID)
        event.addCallbackParameter("user_id", proxy.userID)
        event.addCallbackParameter("orderId", proxy.orderID)
        event.addCallbackParameter("game_name", proxy.gameName)
        proxy.jokerPlus?.let { event.addCallbackParameter("joker_plus", it) }
        event.addPartnerParameter("user_id", proxy.userID)
        event.addPartnerParameter("orderId", proxy.orderID)
        event.addPartnerParameter("game_name", proxy.gameName)
        event.addPartnerParameter("cg", proxy.origin)
        adjust.trackEvent(event)
    }

    companion object
}
