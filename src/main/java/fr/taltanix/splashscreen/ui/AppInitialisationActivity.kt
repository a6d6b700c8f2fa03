/*
 * Runs the app's start-up: it injects its dependencies, shows the splash screen, starts an
 * asynchronous security-provider install and draws the view model's loading or error state with
 * Compose. While the activity is at least STARTED, it collects one-shot navigation events from the
 * view model. A success event may pass through a notification-permission flow before the incoming
 * URI is handed to the deeplink interactor and the task is finished. A first-install event without
 * a handleable URI opens the fallback module instead. When a resolvable Play Services error dialog
 * returns a result, the provider install is retried after the next resume.
 */
package fr.taltanix.splashscreen.ui

import analytics2.TrackerCollection
import android.Manifest
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.common.GoogleApiAvailability
import splashscreen.ui.component.AppInitialisationErrorComponent
import splashscreen.ui.component.AppInitialisationLoadingComponent
import splashscreen.ui.component.NotifPermissionComponent
import navigation.DeeplinkInteractor
import splashscreen.di.AppInitialisationComponentProvider
import fallback.FallbackModule
import app.initialisation.AppInitialisationNavigation
import app.initialisation.AppInitialisationState
import javax.inject.Inject
import kotlinx.coroutines.launch
import deeplinkutils.DeeplinkUriUtils
import logging.AppLogger
import navigation2.startModule
import deeplink.AppNavigator
import ui.permission.PermissionListener
import ui.permission.PermissionRequester
import app.permission.ui.PermissionActionListener
import security.ProviderInstallerHelper
import splashscreen.AppInitialisationAnimations
import splashscreen.AppInitialisationResources
import splashscreen.AppInitialisationViewModel
import theme.AppTheme
import app.viewmodel4.MapViewModelFactory

class AppInitialisationActivity : ComponentActivity(), ProviderInstallerHelper.Listener, PermissionActionListener {

    // region Fields
    private lateinit var permissionManager: PermissionRequester
    /**
     * Set by onActivityResult for request code 1 and read in onPostResume, which always clears it,
     * so each such result causes at most one install retry.
     */
    private var awaitingResult = false
    // endregion

    // region Lateinit injected properties
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var trackers: TrackerCollection

    /**
     * Used both to decide routing (canHandle) and to perform the final navigation (handle).
     */
    @Inject
    lateinit var deeplinkInteractor: DeeplinkInteractor
    // endregion

    // region Value injected properties

    private val viewModel: AppInitialisationViewModel by viewModels { viewModelFactory }
    // endregion

    // region Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AppInitialisationComponentProvider)
            .getAppInitialisationComponent()
            .inject(this)
        // Injection runs before super.onCreate, so the lateinit fields, including the factory read
        // lazily by the viewModels delegate, are set before anything during creation can use them.
        super.onCreate(savedInstanceState)

        installSplashScreen()
        // Must run before any navigation event can arrive, because checkPermissionsAndProceed and
        // onRetryRequested read the lateinit permissionManager.
        setupPermissionManager()
        // The result comes back through the Listener callbacks on this activity, such as
        // onPlayServicesUnavailable.
        ProviderInstallerHelper.installIfNeededAsync(this, this)

        lifecycleScope.launch {
            // The content is set once: the notification permission screens replace it, and a return
            // to STARTED leaves whichever is shown.
            launch {
                setContent {
                    AppTheme {
                        val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
                        // States other than Loading and Error draw nothing inside the theme.
                        when (state) {
                            is AppInitialisationState.Loading -> {
                                AppInitialisationLoadingComponent(uiModel = state.uiModel)
                            }

                            is AppInitialisationState.Error -> {
                                AppInitialisationErrorComponent(uiModel = state.uiModel) {
                                    viewModel.onEvent(it)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
            // Collection stops below STARTED and restarts on return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each event is handled once as it is emitted; events sent while the activity
                    // is stopped are not collected here.
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            AppInitialisationNavigation.Success -> checkPermissionsAndProceed()
                            is AppInitialisationNavigation.ExternalUrl -> openUrl(event.url)
                            AppInitialisationNavigation.FirstInstallScreen -> {
                                // A first install with a URI the interactor can handle follows the
                                // normal path; without one, it goes to the fallback module.
                                if (deeplinkInteractor.canHandle(intent.data)) {
                                    checkPermissionsAndProceed()
                                } else {
                                    openFallbackActivity()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRetryRequested() {
        permissionManager.requestMissingPermissions()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the same code passed to showErrorDialogFragment, so only results from
        // that Play Services dialog arm the retry.
        if (requestCode == 1) {
            awaitingResult = true
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // The retry waits until the activity has fully resumed rather than running inside
        // onActivityResult.
        if (awaitingResult) {
            ProviderInstallerHelper.installIfNeededAsync(this, this)
        }
        awaitingResult = false
    }

    override fun onPlayServicesUnavailable(errorCode: Int, recoveryIntent: Intent?) {
        val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        // For a resolvable error, a dialog is shown, and its result returns through
        // onActivityResult with code 1; cancelling the dialog only logs. For an unresolvable
        // error, it only logs, and start-up continues.
        if (apiAvailability.isUserResolvableError(errorCode)) {
            apiAvailability.showErrorDialogFragment(
                this, errorCode, 1
            ) { _ ->
                handleProviderInstallerUnavailable()
            }
        } else {
            handleProviderInstallerUnavailable()
        }
    }

    /**
     * Opens the system details page for this package, where the user can turn notifications on by
     * hand.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            // The viewer is started in a new task, separate from the splash task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent, null)
        } catch (e: ActivityNotFoundException) {
            AppLogger.tag(TAG).logMessage("No activity found for $url")
            Toast.makeText(
                this,
                AppInitialisationResources.noActivityFoundError,
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Throwable) {
            AppLogger.tag(TAG).logError(e, "Failed to start activity for $url")
            Toast.makeText(
                this,
                AppInitialisationResources.activityStartFailedError,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Replaces the whole Compose content set in onCreate; it is reached from onRequestPermissions
     * when onboarding notifications are not enabled.
     */
    private fun displayNotifPermissionScreen() {
        setContent {
            AppTheme {
                // Allow asks the system for the missing permission through onRetryRequested; back
                // clears the push-accepted flag and goes home without asking.
                NotifPermissionComponent(
                    stringResource(AppInitialisationResources.notifPermissionText),
                    onAllowPermission = {
                        viewModel.trackClickEnableButton()
                        onRetryRequested()
                    },
                    onClickBack = {
                        viewModel.trackClickAfterButton()
                        viewModel.resetPushAccepted()
                        navigateToHome()
                    },
                )
            }
        }
        viewModel.trackNotifPermissionCreationScreen()
    }

    /**
     * Shown for the rationale case; allow first navigates home, which finishes this task, and then
     * opens the app settings page.
     */
    private fun displayParametersNotifPermissionScreen() {
        setContent {
            AppTheme {
                NotifPermissionComponent(
                    stringResource(AppInitialisationResources.parametersNotifPermissionText),
                    onAllowPermission = {
                        viewModel.trackClickParametersButton()
                        navigateToHome()
                        openAppSettings()
                    },
                    onClickBack = {
                        viewModel.trackClickAfterButtonOfParameters()
                        viewModel.resetPushAccepted()
                        navigateToHome()
                    },
                )
            }
        }
        viewModel.trackParametersNotifPermissionCreationScreen()
    }

    override fun handleIncomingIntent() {
        // This is the only place in this class that starts the view model, passing the intent and
        // an optional host extra.
        viewModel.start(
            intent,
            intent?.getStringExtra("AppInitialisationActivity:HOST"),
        )
    }

    private fun handleProviderInstallerUnavailable() {
        AppLogger.tag(TAG).logMessage("onProviderInstallerNotAvailable")
    }

    private fun shouldRequestNotificationPermission(): Boolean {
        val isAtLeastTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val isPushAccepted = viewModel.isPushAcceptedAtLastSession()
        // For example, on SDK 33, with a launch that is not the first and push accepted at the
        // last session, this returns true; on SDK 32 or on a first launch, it returns false and
        // the flow goes straight home.
        return !viewModel.isFirstLaunch() && isAtLeastTiramisu && isPushAccepted
    }

    private fun checkPermissionsAndProceed() {
        // A URI the interactor can handle always skips the permission flow, even when a request
        // would otherwise be due.
        if (shouldRequestNotificationPermission() && !deeplinkInteractor.canHandle(intent.data)) {
            permissionManager.checkPermissions()
        } else {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        // An explicit deeplink extra wins over the intent's data URI; both can be null, which
        // counts as no deeplink.
        val uri = intent?.getParcelableExtra<Uri>("AppInitialisationActivity:DEEPLINK") ?: intent.data

        // An enter animation of 0 means that none is applied; only the exit animation is custom.
        val options = ActivityOptions.makeCustomAnimation(
            this,
            0,
            AppInitialisationAnimations.exitAnimation
        ).toBundle()
        val nextActivity = AppNavigator(
            context = this,
            options = options,
            trackers = trackers,
            isDeeplink = uri != null,
            isFromShortcut = DeeplinkUriUtils.isInAppLink(uri),
            isFromInApp = false,
        )

        deeplinkInteractor.handle(uri, nextActivity)
        // Finishes the activity and removes its task from recents, so back does not return to the
        // splash.
        this.finishAndRemoveTask()
    }

    private fun openFallbackActivity() {
        val options = ActivityOptions.makeCustomAnimation(
            this,
            0,
            AppInitialisationAnimations.exitAnimation
        ).toBundle()

        startModule(this, FallbackModule.create(this), options)
        this.finishAndRemoveTask()
    }

    private fun setupPermissionManager() {
        // Every outcome except rationale and request ends in navigateToHome; rationale and request
        // show one of the two permission screens, or go home when onboarding notifications are
        // enabled.
        permissionManager = PermissionRequester(
            this,
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            object : PermissionListener {
                override fun onPermissionsAlreadyGranted() {
                    navigateToHome()
                }

                override fun onPermissionsGranted() {
                    viewModel.trackClickAcceptButton()
                    navigateToHome()
                }

                override fun onPermissionsDenied() {
                    viewModel.trackClickRefuseButton()
                    navigateToHome()
                }

                override fun onShowRationale() {
                    displayParametersNotifPermissionScreen()
                }

                override fun onRequestPermissions() {
                    // With onboarding notifications enabled, no custom screen is shown and
                    // start-up goes straight home.
                    if (!viewModel.isOnboardingNotificationsEnabled()) {
                        displayNotifPermissionScreen()
                    } else {
                        navigateToHome()
                    }
                }
            }
        )
    }
    // endregion

    // region static variables
    companion object {
        private val TAG = AppInitialisationActivity::class.java.simpleName
    }
    // endregion
}
