package fr.taltanix.account.jalrotra.activation.ui

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jalrotra.navigation.NavigatorHost
import app.navigation2.BaseActivity as BaseComponentActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.account.nav.AccountNavigator
import activation.ActivationAction
import activation.ActivationEvent
import activation.ActivationState
import auth.viewmodel.AuthRequestViewModel
import app.banner.LeftActionModel
import app.ui.component.LoaderComponent
import app.viewmodel4.MapViewModelFactory
import app.header.titleHeader
import app.icons.AppIcons
import app.navigation.Origin
import app.privacy.PrivacyInitComponent
import jalrotra.activation.ui.JalroTraActivationScreen
import theme.AppTheme
import app.theme2.TriStateThemedColors
import jalrotra.activation.viewmodel.JalroTraActivationViewModel

/**
 * The omni-channel activation screen.
 * This screen has the responsibility of displaying the appropriate page according to the current state.
 */
class JalroTraActivationActivity : BaseComponentActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /** Dedicated view model for the current screen */
    private val activationViewModel: JalroTraActivationViewModel by viewModels { viewModelFactory }

    /** Dedicated view model for the omni-channel authentication */
    private val jalroTraViewModel: AuthRequestViewModel by viewModels()

    /** The result launcher for the account screen result. */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK is forwarded, so a cancelled or failed registration leaves the view model
        // state unchanged.
        it.takeIf { it.resultCode == Activity.RESULT_OK }
            ?.let {
                activationViewModel.onEvent(ActivationEvent.BackFromAccountWithActionSuccess)
            }
    }

    /**
     * Called when the activity is first created.
     * Initializes the activity, injects view model, and sets up observers for redirections.
     *
     * @param savedInstanceState Bundle containing the saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing more to do when the base activity redirected instead.
        if (super.redirectToCatalogIfNeeded(savedInstanceState)) {
            // Injection, view model init, observers and content are all skipped on this path.
            return
        }

        (applicationContext as NavigatorHost).getNavigator3().openActivation(this)

        // The factory has to be injected before activationViewModel is first read, because the
        // viewModels delegate asks for the factory on first access.
        super.onCreate(savedInstanceState)

        // Allows the content to be displayed behind the status bar and the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Initialize the view model with the retailer ID given into the intent
        activationViewModel.onEvent(
            ActivationEvent.Init(
                retailerId = intent.extras
                    ?.getString("fr.taltanix.account.jalrotra.EXTRA_RETAILER_ID")
            )
        )

        // Redirection collection and auth callbacks are set up before content is composed.
        observeRedirectionEvents()
        registerCallbacks()

        setContent { AppTheme { ScreenContainer(viewModel = activationViewModel) } }
    }

    /** The content view of the activity */
    private val contentView: View
        get() = window.decorView.findViewById<View>(android.R.id.content)!!

    /**
     * Notifies the view model that the screen is displayed and opens the privacy consent screen when required.
     */
    override fun onResume() {
        super.onResume()
        // This is sent on every resume, including returns from the privacy, registration and auth
        // screens.
        activationViewModel.onEvent(ActivationEvent.DisplayScreen)

        // This is checked on every resume, not only on first display.
        if (activationViewModel.isPrivacyConsentRequired()) {
            startActivity(PrivacyInitComponent.buildActivity(this).toIntent())
        }
    }

    /**
     * Renders the main UI of the screen, managing view states such as loading or success.
     * Updates status bar and navigation bar colors based on the current theme, and displays the activation content.
     */
    @Composable
    internal fun ScreenContainer(viewModel: JalroTraActivationViewModel) {
        val isDarkTheme = isSystemInDarkTheme()
        val statusBarColor = TriStateThemedColors.second.color
        val systemNavigationBarThemeColor = TriStateThemedColors.second.color
        // This cast only holds while the content is set by this activity, since LocalContext is
        // then the activity itself.
        val activity = LocalContext.current as BaseComponentActivity
        // SideEffect runs after every successful recomposition, so the bar colours and icon
        // appearance follow theme changes.
        SideEffect {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)

            val insetsController = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            activity.window.statusBarColor = statusBarColor.toArgb()
            activity.window.navigationBarColor = systemNavigationBarThemeColor.toArgb()

            insetsController.apply {
                // Light appearance gives dark bar icons, which is wanted on a light theme.
                isAppearanceLightStatusBars = !isDarkTheme
                isAppearanceLightNavigationBars = !isDarkTheme
            }
        }

        // This stops collecting while the lifecycle is below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        val leftAction = LeftActionModel(
            leftActionIcon = AppIcons.back,
            leftActionColor = AppTheme.textColors.primary
        )

        titleHeader(
            null,
            null,
            leftActionModel = leftAction,
            onBackClick = ::finish,
            onPurseClick = {},
            containerColor = statusBarColor,
            contentSpacer = 0.dp,
            content = {
                when (uiState) {
                    // Any other state renders an empty header content.
                    ActivationState.Loading -> { LoaderComponent() }
                    is ActivationState.Success -> {
                        JalroTraActivationScreen(
                            activationUIModel = uiState.activationUIModel,
                            onClickRegister = { viewModel.onEvent(ActivationEvent.Register) },
                            onClickToConnect = { viewModel.onEvent(ActivationEvent.Login) }
                        )
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Initialize the [AuthRequestViewModel] to be able to navigate to Omni Channel.
     */
    private fun registerCallbacks() {
        // Register callbacks for omni-channel interactions
        jalroTraViewModel.attachView(object : AuthRequestViewModel.View2 {
            override val hostActivity: FragmentActivity
                get() = this@JalroTraActivationActivity

            override val rootView: View
                get() = contentView

            override val lifecycle: Lifecycle
                get() = this@JalroTraActivationActivity.lifecycle

            // A successful auth triggers the same event as a successful registration return.
            override fun showAuthResult(success: Boolean, data: Parcelable?) =
                handleSuccess(success)
        })
    }

    /**
     * Observes navigation events from the view model and handles UI updates.
     */
    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handleRedirection when a newer event
                // arrives. Collection stops below STARTED and restarts on the next start.
                activationViewModel.navigationEvents.collectLatest { redirection -> handleRedirection(redirection) }
            }
        }
    }

    /**
     * Handles different redirections based on the given event.
     *
     * @param redirection The redirection event to handle.
     */
    private fun handleRedirection(redirection: ActivationAction) {
        when (redirection) {
            // Close and MySpace both simply finish this activity.
            ActivationAction.Close -> closeScreen()
            ActivationAction.MySpace -> exitActivity()
            ActivationAction.Login -> navigateToJalroTra()
            ActivationAction.Register -> launchNavigationIntent()
        }
    }

    /** Navigates to Omni Channel */
    private fun navigateToJalroTra() {
        // The outcome comes back through showAuthResult in registerCallbacks, not through
        // resultLauncher.
        jalroTraViewModel.startAuthentication(Origin.OMNI_CHANNEL)
    }

    /** Closes the activity */
    private fun exitActivity() {
        finish()
    }

    /**
     * Launches the registration component for the account process.
     */
    private fun launchNavigationIntent() {
        // The outcome is delivered to resultLauncher, and only RESULT_OK reaches the view model.
        resultLauncher.launch(
            AccountNavigator.registerIntent(this).toIntent()
        )
    }

    /**
     * Closes the activation screen and returns to the previous activity.
     */
    private fun closeScreen() {
        finish()
    }

    /**
     * Handles the authentication result.
     *
     * @param success The success state indicating whether the process was successful.
     */
    private fun handleSuccess(success: Boolean) {
        // A failed authentication is ignored, and the screen stays as it is.
        if (success) activationViewModel.onEvent(ActivationEvent.BackFromAccountWithActionSuccess)
    }
}
