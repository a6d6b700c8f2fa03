/*
 * Adapts the Batch SDK to the app's tracker contract. Construction configures the SDK, and later
 * calls send events, edit the user profile and show in-app messages. trackEnumEvent and
 * trackLabeledEvent pass through a push-consent check against the privacy store. trackBatchEvent
 * and the web callback send directly. Web pages reach the SDK through a window.tms.trackBatch
 * function injected in onAppStart. That function calls the object that onAppStop registers as
 * batchTrackingCallbackInterface, so it only works once that registration is in place.
 */
package app.tracking5

import analytics2.TrackerBase
import analytics2.ColorRes as TrackingColors
import analytics2.DrawableRes as TrackingDrawables
import analytics2.TrackingStrings
import android.content.Context
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.webview2.WebViewBridge
import buildconfig.BuildConfig
import com.batch.android.Batch
import com.batch.android.BatchEventData
import com.batch.android.Config
import com.batch.android.LoggerDelegate
import com.batch.android.LoggerLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import privacy.PrivacyStore
import timber.log.Timber

class BatchTrackerProxy(
    private val context: Context,
    private val privacyDataSource: PrivacyStore,
    private val userConnectedLiveData: LiveData<Boolean>,
    buildConfig: BuildConfig
) : TrackerBase() {

    /**
     * One callback instance is reused for every web view registration.
     */
    private val jsInterface = JavascriptCallback()

    /**
     * Runs on the IO dispatcher; SupervisorJob stops a failure in one launched coroutine from
     * cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    init {
        // The API key comes from string resources, and the config is finished before
        // Batch.setConfig receives it.
        val configBuilder = Config(context.getString(TrackingStrings.batchApiKey))
                .setLoggerDelegate(LoggerAdapter())

        // Verbose SDK logging is set only in debug builds; other builds keep the SDK's default
        // level.
        if (buildConfig.isDebug)
            configBuilder.setLoggerLevel(LoggerLevel.VERBOSE)

        Batch.setConfig(configBuilder)

        // Do-not-disturb starts enabled, so in-app messages wait until showPendingMessage pops
        // them or setDoNotDisturb changes the setting.
        Batch.Messaging.setDoNotDisturbEnabled(true)

        Batch.Push.setSmallIconResourceId(TrackingDrawables.iconLogo)
        Batch.Push.setNotificationsColor(ContextCompat.getColor(context, TrackingColors.colorPrimary))

        // Tracks a login success every time the user becomes connected
        scope.launch {
            // distinctUntilChanged drops repeats: the values true, true, false, true track two
            // logins, not three.
            userConnectedLiveData.asFlow().distinctUntilChanged().collectLatest {
                if (it) {
                    trackEnumEvent(TrackingEvent.LOGIN_SUCCESS)
                }
            }
        }
    }

    /**
     * Shared gate for the enum-based methods: with push consent refused, nothing is sent.
     */
    private fun trackRawEvent(event: String, label: String, data: BatchEventData) {
        if (!isTrackingEnabled()) return

        Batch.User.trackEvent(event, label, data)
    }

    fun trackEnumEvent(enum: TrackingEvent, data: BatchEventData = BatchEventData()) {
        trackRawEvent(enum.type.title, enum.label, data)
    }

    // The event label may hold a "{g}" placeholder that is replaced by the given label
    fun trackLabeledEvent(enum: TrackingEvent, label: String, data: BatchEventData = BatchEventData()) {
        // For example, a label "jeu_{g}" with "loto" becomes "jeu_loto"; a label without the
        // placeholder is sent unchanged.
        trackRawEvent(enum.type.title, enum.label.replace("{g}", label), data)
    }

    override fun onAppStart(runner: WebViewBridge) {
        super.onAppStart(runner)

        // Exposes window.tms.trackBatch to web content, forwarding to the JavaScript interface
        runner.evaluateJavascript2("""
            window.tms = window.tms || {};
            window.tms.trackBatch = function(event, label) {
              batchTrackingCallbackInterface.onBatchEvent(event || null, label || null);
            };
        """.trimIndent())
    }

    override fun onAppStop(runner: WebViewBridge) {
        super.onAppStop(runner)

        // Registers the callback under the exact name the injected script calls.
        runner.addJavascriptInterface(jsInterface, "batchTrackingCallbackInterface")
    }

    override fun start() {
        // Opt-in state follows consent as it stands when start runs, while the gated event methods
        // recheck consent on every call.
        if (isTrackingEnabled()) Batch.optIn(context) else Batch.optOut(context)
    }

    fun getInstallationId(): String? {
        return Batch.User.getInstallationID()
    }

    fun isTrackingEnabled(): Boolean {
        return privacyDataSource.isPushAccepted()
    }

    fun updateUserProfile(user: BatchUserProxy?) {
        // The editor collects changes, and none reach the SDK until save.
        val userEditor = Batch.User.editor()

        // A null user gives a null identifier, and each attribute below is removed as well.
        userEditor.setIdentifier(user?.id)

        // Balance is counted in hundredths: 1250 is sent as 12.5 under "solde". A null balance
        // removes the attribute so no stale value stays behind.
        when (val balance = user?.balance) {
            null -> userEditor.removeAttribute("solde")
            else -> userEditor.setAttribute("solde", balance.toDouble() / 100.0)
        }

        when (val firstName = user?.firstName) {
            null -> userEditor.removeAttribute("prenom")
            else -> userEditor.setAttribute("prenom", firstName)
        }

        userEditor.save()
    }

    fun showPendingMessage(context: Context) {
        // Shows at most one message per call, and only when one is pending.
        Batch.Messaging.popPendingMessage()?.let {
            Batch.Messaging.show(context, it)
        }
    }

    fun setDoNotDisturb(enabled: Boolean) {
        Batch.Messaging.setDoNotDisturbEnabled(enabled)
    }

    fun trackBatchEvent(batchEventProxy: BatchEventProxy) {
        val data = BatchEventData()

        // Null attributes leave the event data empty, and the title and value are still sent.
        batchEventProxy.eventAttributes?.forEach { (k, v) ->
            data.put(k, v)
        }

        // Sends without the consent check that trackRawEvent applies.
        Batch.User.trackEvent(batchEventProxy.eventTitle, batchEventProxy.eventValue, data)
    }

    /**
     * Forwards SDK logs to Timber under one fixed tag and ignores the SDK's own tag; error
     * messages are logged at warn priority.
     */
    class LoggerAdapter : LoggerDelegate {

        override fun verbose(tag: String?, message: String?, t: Throwable?) {
            Timber.tag("BatchTracker").v(t, "%s", message)
        }

        override fun debug(tag: String?, message: String?, t: Throwable?) {
            Timber.tag("BatchTracker").d(t, "%s", message)
        }

        override fun info(tag: String?, message: String?, t: Throwable?) {
            Timber.tag("BatchTracker").i(t, "%s", message)
        }

        override fun warn(tag: String?, message: String?, t: Throwable?) {
            Timber.tag("BatchTracker").w(t, "%s", message)
        }

        override fun error(tag: String?, message: String?, t: Throwable?) {
            Timber.tag("BatchTracker").w(t, "%s", message)
        }
    }

    class JavascriptCallback {

        @JavascriptInterface
        @Suppress("unused")
        fun onBatchEvent(event: String?, label: String?) {
            // The injected script turns a missing or empty event into null, which is ignored here.
            if (event != null) {
                Batch.User.trackEvent(event, label)
            }
        }
    }

    companion object
}
