/*
 * Sends analytics to Firebase only while the privacy store reports both statistics and advertising
 * as accepted, and runs every event log through runSafely. Events come in either directly through
 * send and trackPurchase, or from web content through JavascriptTrackingBridge, which calls back
 * into send. The web path is set up in two steps on the WebViewBridge: onAppStop registers the
 * bridge under NAME, and onAppStart evaluates SCRIPT, which defines
 * window.tms.trackFirebaseAnalytics to forward to that interface. Collection is set from consent
 * at construction and again in start, which also pushes consent status and the user id.
 */
package analytics3

import android.os.Bundle
import analytics2.TrackerBase
import app.analytics.ConfirmationTransaction
import app.session3.GetUserUseCase
import app.util2.BundleUtils
import app.webview2.WebViewBridge
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import environment.EnvironmentTracker
import privacy.PrivacyStore
import timber.log.Timber

class FirebaseTracker(
    private val firebaseClientBuilder: FirebaseClientFactory,
    private val getUserUseCase: GetUserUseCase,
    private val privacyDataSource: PrivacyStore,
    objectMapper: ObjectMapper,
    bundleUtils: BundleUtils
): TrackerBase(), JavascriptTrackingBridge.TrackingCallback, EnvironmentTracker {
    private val bridge = JavascriptTrackingBridge(this, objectMapper, bundleUtils)
    /**
     * This is a getter, not a stored value, so the factory is asked for the analytics client on
     * every access.
     */
    private val firebaseAnalytics get() = firebaseClientBuilder.getAnalytics()

    init {
        // Applies consent once at construction. Later changes in the privacy store only take
        // effect when start or setEnvironment runs.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isConsentGranted())
    }

    // Runs the call only when consent is given; failures are logged, not thrown
    private fun runSafely(execute: () -> Unit) {
        if (!isConsentGranted()) return

        runCatching {
            execute()
        }.onFailure {
            Timber.tag("FirebaseTrackerProxy").e(it)
        }
    }

    override fun send(name: String, bundle: Bundle) {
        runSafely { firebaseAnalytics.logEvent(name, bundle) }
    }

    override fun setEnvironment(environment: String) {
        // Collection is switched on around setUserProperty and then reset to what consent allows,
        // so this call is made with collection enabled whatever the consent state.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setUserProperty("environnement", environment)
        firebaseAnalytics.setAnalyticsCollectionEnabled(isConsentGranted())
    }

    override fun onAppStart(runner: WebViewBridge) {
        super.onAppStart(runner)
        runner.evaluateJavascript2(SCRIPT)
    }

    override fun onAppStop(runner: WebViewBridge) {
        super.onAppStop(runner)
        runner.addJavascriptInterface(bridge, NAME)
    }

    override fun start() {
        // All four consent types get the same status. For example, stats accepted but publicity
        // refused gives DENIED for each of them.
        val granted = if (isConsentGranted()) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        firebaseAnalytics.setAnalyticsCollectionEnabled(isConsentGranted())
        firebaseAnalytics.setConsent(ConsentBuilder().apply {
            adStorage = granted
            analyticsStorage = granted
            adUserData = granted
            adPersonalization = granted
        }.asMap())
        // If getUserUseCase returns no user, null is passed to setUserId.
        firebaseAnalytics.setUserId(getUserUseCase()?.id)
    }

    /**
     * Both flags must be true; a refusal of either one denies consent.
     */
    fun isConsentGranted(): Boolean = privacyDataSource.isStatsAccepted() && privacyDataSource.isPublicityAccepted()

    fun trackPurchase(model: ConfirmationTransaction) {
        runSafely {
            // Sets the user id again before each purchase event, inside the same consent gate and
            // failure logging.
            firebaseAnalytics.setUserId(getUserUseCase()?.id)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, model.transactionId)
                // The bet amount goes under VALUE as a double, with its currency sent beside it.
                putDouble(FirebaseAnalytics.Param.VALUE, model.bet)
                putString(FirebaseAnalytics.Param.ITEM_ID, model.gameName)
                putString(FirebaseAnalytics.Param.CURRENCY, model.currency)
            })
        }
    }

    companion object {
        // Exposes window.tms.trackFirebaseAnalytics to web pages, forwarding to the JS interface
        private val SCRIPT = """
                window.tms = window.tms || {};
                window.tms.trackFirebaseAnalytics = function(name, parameters) {
                  FirebaseTrackingCallbackInterface.trackFirebaseAnalytics(name, parameters);
                };
                """.trimIndent()

        /**
         * Registered JS interface name; it must match the identifier that SCRIPT calls.
         */
        private const val NAME = "FirebaseTrackingCallbackInterface"
    }
}
