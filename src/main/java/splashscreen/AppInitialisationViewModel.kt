/*
 * Runs app launch. start() may first repoint the backend host from an override, tracks the
 * incoming deep link, then runs an availability check. Its outcome goes out on stateFlow as
 * Loading or Error, while navigation goes out as one-off events on eventFlow. When the check
 * succeeds and the catalog is valid, a one-time migration guarded by a SharedPreferences flag
 * runs. onCatalogLoaded then resets auth and tracking off the main thread, picks either the
 * first-install screen or plain success, and saves the current major version. Retry reruns the
 * check and Continue reruns it forced. The other public methods expose flags or forward tracking
 * clicks.
 */
package splashscreen

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthManager
import app.biometric2.AuthLaunchPreference
import logging.AppLogger
import app.catalog.mapper.CatalogMapper
import app.catalog.mapper.ErrorMapper
import app.catalog.mapper.TrackingEvents
import app.catalog.usecase.UpdateCommonCatalogUseCase
import app.edm.usecase.UpdateEdmRaffleRalsaViaUseCase
import app.game.config.IsOnboardingFirstInstallationEnabledUseCase
import app.game.config.IsOnboardingNotificationsEnabledUseCase
import app.gate.AppAvailability
import app.initialisation.AppInitialisationEvent
import app.initialisation.AppInitialisationNavigation
import app.initialisation.AppInitialisationState
import app.notification.usecase.PushAcceptedAtLastSessionUseCase
import app.util.VersionNameFormatter
import app.util5.ensureTrailingSlash
import app.version.aldatra.AppVersionChecker
import app.version.aldatra.AppVersionWriter
import app.version.aldatra.GetAldaTraUseCase
import buildconfig.BuildConfig
import cache.clearable.Clearable
import analytics2.TrackerCollection
import fr.taltanix.tech.core.tracking.TrackingProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppInitialisationViewModel(
    private val getAldaTraUseCase: GetAldaTraUseCase,
    private val appInitialisationModelMapper: ErrorMapper,
    private val catalogModelMapper: CatalogMapper,
    private val trackingProvider: TrackingProvider,
    private val authManager: AuthManager,
    private val authAtLaunchDataSource: AuthLaunchPreference,
    private val sharedPreferences: SharedPreferences,
    private val trackers: TrackerCollection,
    private val isAppFirstLaunchUseCase: AppVersionChecker,
    private val updateAppCurrentVersionUseCase: AppVersionWriter,
    private val getAppMajorVersionUseCase: VersionNameFormatter,
    private val buildConfig: BuildConfig,
    private val pushAcceptedAtLastSessionUseCase: PushAcceptedAtLastSessionUseCase,
    private val notifPermissionTrackingMapper: TrackingEvents,
    private val updateCommonCatalogUseCase: UpdateCommonCatalogUseCase,
    private val jwtRepository: Clearable,
    private val updateEdmRaffleRalsaViaUseCase: UpdateEdmRaffleRalsaViaUseCase,
    private val isOnboardingNotificationsEnabledUseCase: IsOnboardingNotificationsEnabledUseCase,
    private val isOnboardingFirstInstallationEnabledUseCase: IsOnboardingFirstInstallationEnabledUseCase
) : ViewModel() {

    /**
     * The lazy delegate postpones the first toLauncherInfo() call until the state is first read,
     * either through stateFlow or by an emit.
     */
    private val state by lazy {
        MutableStateFlow<AppInitialisationState>(
            AppInitialisationState.Loading(appInitialisationModelMapper.toLauncherInfo())
        )
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects eventFlow is dropped.
     * When there are collectors, emit suspends until every one of them has taken the event.
     */
    private val eventChannel = MutableSharedFlow<AppInitialisationNavigation>()
    val eventFlow: SharedFlow<AppInitialisationNavigation>
        get() = eventChannel.asSharedFlow()

    /**
     * A launch without intent data has a null uri and is not tracked.
     */
    private fun trackDeepLink(uri: Uri?) {
        uri?.let { trackers.adjust.appWillOpenUrl(it) }
    }

    /**
     * forced is passed straight to getAldaTraUseCase. A result that is neither Unavailable nor
     * Success leaves the state at Loading.
     */
    private fun executeStarterKit(forced: Boolean) {
        viewModelScope.launch {
            // Loading is emitted again on every run, so a Retry after an Error shows loading again
            // before the new result arrives.
            state.emit(AppInitialisationState.Loading(appInitialisationModelMapper.toLauncherInfo()))
            val result = getAldaTraUseCase(forced)
            if (result is AppAvailability.Unavailable) {
                val errorModel = appInitialisationModelMapper.toErrorModel(result)
                state.emit(AppInitialisationState.Error(errorModel))
            } else if (result is AppAvailability.Success) {
                val catalog = catalogModelMapper.getCatalog(result.catalog)
                // A catalog that fails validation is reported as a TechnicalError. return@launch
                // then skips both the migration and onCatalogLoaded.
                if (!updateCommonCatalogUseCase.isCatalogValid(catalog)) {
                    val errorModel =
                        appInitialisationModelMapper.toErrorModel(AppAvailability.Unavailable.TechnicalError)
                    state.emit(AppInitialisationState.Error(errorModel))
                    return@launch
                }

                // One-time migration of the EDM raffle flash codes
                if (sharedPreferences.getBoolean(
                        FLASH_CODE_EDMS_MIGRATION_REQUIRE,
                        true
                    )
                ) {
                    // The key defaults to true, so a missing key means the migration is pending.
                    // The flag is written false only after execute() returns, so a run that does
                    // not complete leaves it pending.
                    updateEdmRaffleRalsaViaUseCase.execute()
                    sharedPreferences.edit()
                        .putBoolean(FLASH_CODE_EDMS_MIGRATION_REQUIRE, false)
                        .apply()
                }

                onCatalogLoaded()
            }
        }
    }

    // Release builds only accept hosts under the allowed domain
    private fun isDeeplinkEnvAllowed(
        deeplinkEnv: String,
        buildConfig: BuildConfig
    ): Boolean {
        return if (buildConfig.isRelease) {
            val host = Uri.parse(deeplinkEnv).host
                ?: Uri.parse("https://$deeplinkEnv").host
            host != null && host.lowercase().endsWith(".app.example")
        } else {
            true
        }
    }

    private fun onCatalogLoaded() {
        // The four auth calls share one try, so an exception in preload() skips the resets after
        // it. Tracking init has its own try and runs either way.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                authManager.preload()
                authAtLaunchDataSource.resetLaunchAuth()
                authManager.clearSession()
                jwtRepository.clear()
            } catch (t: Throwable) {
                AppLogger.tag("AppInitialisationViewModel").error(t, "Failed to preload auth manager")
            }
            try {
                trackingProvider.initTrackingState()
            } catch (t: Throwable) {
                AppLogger.tag("AppInitialisationViewModel").error(t, "Failed to init tracking state")
            }
            when {
                // Both conditions must hold to reach the first-install screen. In every other case
                // the result is Success.
                isFirstLaunch() && isOnboardingFirstInstallationEnabledUseCase.isEnabled() -> {
                    eventChannel.emit(AppInitialisationNavigation.FirstInstallScreen)
                }

                else -> {
                    eventChannel.emit(AppInitialisationNavigation.Success)
                }
            }

            // The version is saved only after the navigation decision, so isFirstLaunch() above is
            // evaluated before the stored version changes.
            val majorVersion = getAppMajorVersionUseCase.normalizeVersion(buildConfig.displayVersion)
            updateAppCurrentVersionUseCase.saveCurrentVersion(majorVersion)
        }
    }

    private fun runStarterKit() {
        executeStarterKit(false)
    }

    private fun runStarterKitForced() {
        executeStarterKit(true)
    }

    val stateFlow: StateFlow<AppInitialisationState>
        get() = state.asStateFlow()

    fun isFirstLaunch(): Boolean = isAppFirstLaunchUseCase.isUpdateRequired

    fun isOnboardingNotificationsEnabled(): Boolean = isOnboardingNotificationsEnabledUseCase.isEnabled()

    fun isPushAcceptedAtLastSession(): Boolean = pushAcceptedAtLastSessionUseCase.isAccepted()

    /**
     * Continue and Retry differ only in the forced flag given to the availability check.
     */
    fun onEvent(event: AppInitialisationEvent) {
        when (event) {
            AppInitialisationEvent.Continue -> runStarterKitForced()
            AppInitialisationEvent.Retry -> runStarterKit()
            is AppInitialisationEvent.ExternalUrlEvent -> {
                // A coroutine is needed because emit on the shared flow can suspend.
                viewModelScope.launch {
                    eventChannel.emit(
                        AppInitialisationNavigation.ExternalUrl(
                            url = event.url
                        )
                    )
                }
            }
        }
    }

    fun resetPushAccepted() {
        pushAcceptedAtLastSessionUseCase.setAccepted(false)
    }

    fun start(intent: Intent, overrideHost: String?) {
        // A null or empty override is ignored. An override that fails isDeeplinkEnvAllowed is
        // dropped without any error state.
        overrideHost?.takeIf { it.isNotEmpty() }?.let { deeplinkEnv ->
            if (isDeeplinkEnvAllowed(deeplinkEnv, buildConfig)) {
                with(buildConfig) {
                    // The host is replaced, with a trailing slash added, before runStarterKit() is
                    // called. Anything the check reads from buildConfig.config afterwards
                    // therefore sees the new value.
                    config = config.copy(hostUrl = deeplinkEnv.ensureTrailingSlash())
                }
                viewModelScope.launch {
                    state.emit(AppInitialisationState.Loading(appInitialisationModelMapper.toLauncherInfo()))
                }
            }
        }
        // The deep link is tracked whether or not an override was applied.
        trackDeepLink(intent.data)
        runStarterKit()
    }

    /**
     * Each track method gets a function from the tracking mapper and calls it at once. None of
     * them touches the view model's state.
     */
    fun trackClickAcceptButton() {
        notifPermissionTrackingMapper.clickAcceptButton().invoke()
    }

    fun trackClickAfterButton() {
        notifPermissionTrackingMapper.clickAfterButton().invoke()
    }

    fun trackClickAfterButtonOfParameters() {
        notifPermissionTrackingMapper.clickAfterButtonOfParameters().invoke()
    }

    fun trackNotifPermissionCreationScreen() {
        notifPermissionTrackingMapper.notifPermissionCreationScreen().invoke()
    }

    fun trackParametersNotifPermissionCreationScreen() {
        notifPermissionTrackingMapper.parametersNotifPermissionCreationScreen().invoke()
    }

    fun trackClickEnableButton() {
        notifPermissionTrackingMapper.clickEnableButton().invoke()
    }

    fun trackClickParametersButton() {
        notifPermissionTrackingMapper.clickParametersButton().invoke()
    }

    fun trackClickRefuseButton() {
        notifPermissionTrackingMapper.clickRefuseButton().invoke()
    }

    companion object {
        private const val FLASH_CODE_EDMS_MIGRATION_REQUIRE = "FLASH_CODE_EDMS_MIGRATION_REQUIRE"
    }
}
