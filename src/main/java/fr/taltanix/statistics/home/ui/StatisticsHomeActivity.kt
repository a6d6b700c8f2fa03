package fr.taltanix.statistics.home.ui

import app.account.nav.AccountNavigator
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.viewmodel.AuthRequestViewModel
import app.navigation2.BaseActivity
import statistics.navigation.MivaTorNavigator
import statistics.navigation2.NavigatorProvider
import app.viewmodel4.MapViewModelFactory
import statistics.home.HomeNavigationEvent
import statistics.home.NavigationEvent
import statisticsscreen.StatisticsHomeScreen
import statistics.home.viewmodel.StatisticsHomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lottery.statistics.GameType
import navigation2.startModule
import app.navigation.Origin
import theme.AppTheme

/**
 * Hosts the statistics home screen.
 */
class StatisticsHomeActivity : BaseActivity() {
    /** Injected factory for creating the home ViewModel. */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory lambda runs only on the first access, so viewModelFactory must be injected by
     * then.
     */
    private val homeViewModel: StatisticsHomeViewModel by viewModels {
        viewModelFactory
    }

    // Handles authentication requests started from this screen.
    private val navigationViewModel: AuthRequestViewModel by viewModels()

    /**
     * The getters are evaluated at each access, so rootView and lifecycle reflect the activity's
     * current state.
     */
    private val sheetCallbacks = object : AuthRequestViewModel.View2 {
        /** Host activity for the authentication flow. */
        override val hostActivity: FragmentActivity
            get() = this@StatisticsHomeActivity

        /** Root content view of this activity. */
        override val rootView: View
            get() = findContentView()

        /** Lifecycle of this activity. */
        override val lifecycle: Lifecycle
            get() = this@StatisticsHomeActivity.lifecycle

        /** Authentication results are ignored here. */
        override fun showAuthResult(success: Boolean, data: Parcelable?) = Unit
    }

    /**
     * Returns the content root view of the window.
     */
    private fun findContentView(): View = window.decorView.findViewById<View>(android.R.id.content)!!

    /**
     * Translates redirection events into navigator and flow calls.
     */
    private fun handleRedirection(redirection: HomeNavigationEvent) {
        // Any event not listed here is ignored.
        if (redirection == HomeNavigationEvent.PurseEvent) {
            openHomeScreen()
        } else if (redirection == HomeNavigationEvent.BackEvent) {
            dispatchBack()
        } else if (redirection == HomeNavigationEvent.RegisterEvent) {
            openSettings()
        } else if (redirection == HomeNavigationEvent.LoginEvent) {
            openBet()
        } else if (redirection is HomeNavigationEvent.OpenDetailsEvent) {
            openGame(redirection.gameType)
        }
    }

    /**
     * Opens statistics details with the selected game through the details navigator.
     */
    private fun openGame(gameType: GameType) {
        startModule(this, MivaTorNavigator.createActivity(this, gameType))
    }

    /**
     * Starts the authentication flow for the bet origin.
     */
    private fun openBet() {
        navigationViewModel.startAuthentication(Origin.BET)
    }

    /**
     * Opens the payment screen through the account navigator.
     */
    private fun openHomeScreen() {
        startModule(this, AccountNavigator.paymentIntent(this))
    }

    /**
     * Opens the registration screen through the account navigator.
     */
    private fun openSettings() {
        startModule(this, AccountNavigator.registerIntent(this))
    }

    /**
     * Connects [navigationViewModel] to the activity callbacks.
     */
    private fun bindSheet() {
        navigationViewModel.attachView(sheetCallbacks)
    }

    /**
     * Collects home navigation events while the activity is started.
     */
    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return, so no navigation runs
                // while the activity is stopped. collectLatest would cancel an unfinished handler,
                // but every handler here returns without suspending.
                homeViewModel.events.collectLatest { redirection: HomeNavigationEvent -> handleRedirection(redirection) }
            }
        }
    }

    /**
     * Forwards the back action to the back-pressed dispatcher.
     */
    private fun dispatchBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here: no injection, no content, no event
        // collection and no auth binding happen for this instance.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        // Injects this activity's dependencies.
        (applicationContext as NavigatorProvider).navigator.showHome(this)
        // The injected factory is lateinit and read lazily by homeViewModel, so injection has to
        // run before homeViewModel is first touched on the next lines.
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, while the same ViewModel instance may
        // survive it.
        homeViewModel.initStatistics()
        setContent {
            AppTheme {
                StatisticsHomeScreen(homeViewModel)
            }
        }

        observeRedirectionEvents()
        bindSheet()
    }

    /**
     * Notifies the ViewModel that the screen is displayed.
     */
    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, so this event is sent each time, not once.
        homeViewModel.onEvent(NavigationEvent.DisplayScreenAction)
    }
}
