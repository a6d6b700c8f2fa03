/*
 * Defines the application-wide set of shared services that feature code asks for: tracking,
 * analytics, session, auth, preferences, JSON mappers, coroutine scopes and dispatchers, and
 * device facts. Context.coreComponent() reaches it by casting the application context to
 * CoreComponentProvider, so the Application must implement that interface or the cast fails.
 * Several types are exposed more than once, as functions and as properties under different names.
 * The interface alone does not say whether those accessors return the same instance.
 * componentCache keeps the feature components built on top of it.
 */
package di

import analytics2.AnalyticsFacade
import analytics2.TrackerCollection
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import auth.AuthManager
import app.biometric2.AuthLaunchPreference
import app.biometric2.BiometricDataSource
import app.catalog.GameInfoAccessor
import app.catalog.GameSettingsAccessor
import app.catalog.RemoteConfig
import com.fasterxml.jackson.databind.ObjectMapper
import buildconfig.BuildConfig
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import fr.taltanix.tech.core.tracking.TrackingProvider
import java.util.TimeZone
import app.auth2.ProxyAuthManager
import app.storage2.ReviewPrompter
import session.NetworkStatus
import session.SessionSettings
import app.storage2.CookieRepository
import app.prefs.PreferenceStore
import app.time.TimestampedValue
import app.serialization.JsonMapper
import kotlinx.coroutines.CoroutineScope
import session.SessionManager
import usecases.PrivacyConsentRequiredUseCase
import kotlinx.serialization.json.Json

interface CoreComponent {

    fun trackingProvider(): TrackingProvider

    fun sessionSettings(): SessionSettings

    fun biometricDataSource(): BiometricDataSource

    fun json(): Json

    fun coroutineScope(): CoroutineScope

    fun isDebug(): Boolean

    fun trackerCollection(): TrackerCollection

    fun appConfig(): BuildConfig

    fun cookieRepository(): CookieRepository

    val context: Context

    fun versionName(): String

    fun objectMapper(): ObjectMapper

    fun lifecycleOwner(): Lifecycle

    fun authManager(): AuthManager

    fun analyticsFacade(): AnalyticsFacade

    fun gameInfoAccessor(): GameInfoAccessor

    fun gameSettingsAccessor(): GameSettingsAccessor

    fun preferenceStore(): PreferenceStore

    fun sharedPreferences(): SharedPreferences

    fun networkStatus(): NetworkStatus

    fun authLaunchPreference(): AuthLaunchPreference

    fun timeZone(): TimeZone

    fun remoteConfig(): RemoteConfig

    fun dateProvider(): TimestampedValue

    fun proxyAuthManager(): ProxyAuthManager

    /**
     * Injection entry for DeeplinkActivity; inject below takes the same type.
     */
    fun injectDeeplinkActivity(deeplinkActivity: DeeplinkActivity)

    fun coroutineDispatchers(): CoroutineDispatchers

    fun reviewPrompter(): ReviewPrompter

    fun typedMap(): TypedMap

    /**
     * dispatchers, dispatcherProvider, resourceProvider, coroutineDispatchers() and
     * dispatcherProvider() all have type CoroutineDispatchers.
     */
    val dispatchers: CoroutineDispatchers

    fun dispatcherProvider(): CoroutineDispatchers

    /**
     * A property and a function can share a name here because the property's JVM getter is
     * getDispatcherProvider. Adding a fun getDispatcherProvider() to this interface would
     * therefore clash with it, and the same holds for every val declared here.
     */
    val dispatcherProvider: CoroutineDispatchers

    fun resourceProvider(): CoroutineDispatchers

    val resourceProvider: CoroutineDispatchers

    fun applicationScope(): CoroutineScope

    val applicationScope: CoroutineScope

    fun tracker(): TrackingProvider

    val tracker: TrackingProvider

    fun trackers(): TrackerCollection

    val trackers: TrackerCollection

    fun userSessionStore(): TrackerCollection

    val analytics: TrackerCollection

    val userSession: AnalyticsFacade

    val authManager: AuthManager

    val remoteConfig: AuthManager

    val proxyAuthManager: ProxyAuthManager

    val notificationManager: ProxyAuthManager

    /**
     * This is a plain function, not a getter, so it coexists with the properties above without a
     * clash.
     */
    fun getAppManager(): ProxyAuthManager

    val reviewDataSource: ReviewPrompter

    val imageLoader: JsonMapper

    val clock: TimestampedValue

    fun timestampedValue(): TimestampedValue

    fun sessionManager(): SessionManager

    fun privacyConsentRequiredUseCase(): PrivacyConsentRequiredUseCase

    fun deviceId(): String

    fun isTabletDevice(): Boolean

    /**
     * The feature components built on this core component, one per type.
     */
    val componentCache: ComponentCache

    /**
     * Member injection for DeeplinkActivity, under the name its onCreate calls.
     */
    fun inject(deeplinkActivity: DeeplinkActivity)

    /**
     * create() takes no parameters, so the context and every other input must come from the
     * implementation.
     */
    interface Factory {
        fun create(): CoreComponent
    }
}
