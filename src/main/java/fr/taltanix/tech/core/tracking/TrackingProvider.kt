/*
 * Keeps the trackers and the registered WebViews in step with the device advertising ID and the
 * stored tracker consent. initTrackingState fetches the ID on the IO dispatcher and then pushes
 * tracker scripts and consent, while refreshAdvertisingInfo repeats only the fetch. WebViews sit
 * in a weak set: attachWebView sends them the current state at once, and later changes reach every
 * member that is not destroyed. lastAdvertisingId decides whether a fetched ID is propagated at
 * all.
 */
package fr.taltanix.tech.core.tracking

import android.app.Activity
import android.content.Context
import analytics2.AnalyticsConfig
import analytics2.LocalStorageScript
import analytics2.TrackerCollection
import logging.AppLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.core.android.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import privacy.PrivacyStore
import privacy.toTrackersConsent
import java.util.WeakHashMap
import java.util.concurrent.CancellationException

/**
 * Propage l'ID de publicité et l'état de consentement aux trackers et aux WebView enregistrées.
 */
class TrackingProvider(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val privacyDataSource: PrivacyStore,
    private val json: Json,
    private val trackers: TrackerCollection,
    private val commonGetAndUpdatePrivacyUseCase: AnalyticsConfig,
) {
    companion object

    /**
     * Last propagated ID, which is null before any fetch and also when ad tracking is limited or
     * retrieval failed.
     */
    private var lastAdvertisingId: String? = null
    /**
     * Weak keys let a collected WebView leave the set without detachWebView, and the Unit values
     * are never read.
     */
    private val webViews = WeakHashMap<WebView<*>, Unit>()
    private var refreshJob: Job? = null

    suspend fun initTrackingState() {
        withContext(dispatchers.mainDispatcher) {
            fetchAdvertisingId()
            pushTrackingState()
        }
    }

    fun onActivityResumed(activity: Activity) {
        trackers.forEach { tracker ->
            tracker.onActivityStarted(activity)
        }
    }

    fun onActivityPaused(activity: Activity) {
        trackers.forEach { tracker ->
            tracker.onActivityCreated(activity)
        }
    }

    /**
     * Only the consent and advertising-ID scripts run here, and the tracker scripts reach a
     * WebView through pushTrackingState. Before the first fetch finishes, the ID script carries
     * null.
     */
    fun attachWebView(webView: WebView<*>) {
        webViews[webView] = Unit
        trackers.forEach { tracker ->
            tracker.onAppStart(webView)
        }
        webView.evaluateJavascript2(buildTrackersConsentScript())
        webView.evaluateJavascript2(buildAdidScript(lastAdvertisingId))
    }

    fun detachWebView(webView: WebView<*>) {
        webViews.remove(webView)
    }

    fun onWebViewReleased(webView: WebView<*>) {
        trackers.forEach { tracker ->
            tracker.onAppStop(webView)
        }
    }

    fun refreshAdvertisingInfo() {
        // A cancelled fetch that is still inside its IO block ends in the cancellation branch and
        // returns without changing any state.
        refreshJob?.cancel()
        refreshJob =
            scope.launch(dispatchers.mainDispatcher) {
                fetchAdvertisingId()
            }
    }

    /**
     * Récupère l'ID de publicité Google Play Services et le propage aux trackers et aux WebView.
     */
    private suspend fun fetchAdvertisingId() {
        val latestImportantAdvertisingId = try {
            withContext(dispatchers.ioDispatcher) {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // Limited ad tracking counts as no ID, so the trackers receive null rather than
                // the device ID.
                if (advertisingIdInfo.isLimitAdTrackingEnabled) null else advertisingIdInfo.id
            }
        } catch (abort: CancellationException) {
            AppLogger.tag("TrackingProvider")
                .info("Ignoring cancelled advertising info retrieval")
            return
        } catch (e: Exception) {
            AppLogger.tag("TrackingProvider")
                .error(e, "Erreur lors de la récupération de l'advertising info")
            null
        }
        // Nothing is propagated when the ID is unchanged. For example, a first fetch that returns
        // null equals the initial null, so setGpsId and the trackers are never called.
        if (latestImportantAdvertisingId == lastAdvertisingId) return

        lastAdvertisingId = latestImportantAdvertisingId
        commonGetAndUpdatePrivacyUseCase.setGpsId(latestImportantAdvertisingId)
        trackers.eulerian.setAdvertisingId(lastAdvertisingId)

        val script = buildAdidScript(latestImportantAdvertisingId)
        // Each live WebView runs the script inside its own try, so one failing view does not stop
        // the rest.
        webViews.keys.forEach { webView ->
            if (!webView.isDestroyed()) {
                try {
                    webView.evaluateJavascript2(script)
                } catch (e: Throwable) {
                    AppLogger.tag("TrackingProvider").warn(e, "Failed to execute code on cached WebView")
                }
            }
        }
    }

    /** Construit le script JS injectant l'ID de publicité sous la clé gps_adid. */
    private fun buildAdidScript(advertisingId: String?): String =
        LocalStorageScript.buildLocalStorageScript("gps_adid", advertisingId)

    private fun buildTrackersConsentScript(): String {
        val payload = try {
            json.encodeToString(TrackersConsent.serializer(), privacyDataSource.toTrackersConsent())
        } catch (e: Throwable) {
            AppLogger.tag("TrackingProvider").warn("Failed to serialize trackers consent state")
            // Even on failure, a null payload is still passed to buildLocalStorageScript under the
            // same key.
            null
        }
        return LocalStorageScript.buildLocalStorageScript("fdjTrackersConsent", payload)
    }

    /**
     * Démarre les trackers puis pousse leurs scripts et l'état de consentement vers les WebView enregistrées.
     */
    fun pushTrackingState() {
        // Collects strings that are later evaluated as JavaScript in each WebView, with empty
        // tracker names skipped.
        val trackedScreenCache = ArrayList<String>()
        trackers.forEach { tracker ->
            tracker.start()

            val cache = tracker.name

            if (cache.isNotEmpty()) {
                trackedScreenCache.add(cache)
            }
        }

        // The value from pianoAnalytics.getConsentValue() is appended last, without the emptiness
        // check.
        trackedScreenCache.add(trackers.pianoAnalytics.getConsentValue())

        val tasmanTrackersConsentScript = buildTrackersConsentScript()
        // In each view the consent script runs first and the collected scripts follow in order. An
        // exception skips the rest of that view's scripts but not the other views.
        webViews.keys.forEach { view ->
            if (!view.isDestroyed()) {
                try {
                    view.evaluateJavascript2(tasmanTrackersConsentScript)
                    trackedScreenCache.forEach { trackedScreen ->
                        view.evaluateJavascript2(trackedScreen)
                    }
                } catch (e: Throwable) {
                    AppLogger.tag("TrackingProvider").warn(e, "Failed to execute code on cached WebView")
                }
            }
        }

        // This is called only after all the WebViews have been updated.
        commonGetAndUpdatePrivacyUseCase.setPrivacyDataSource(privacyDataSource)
    }
}
