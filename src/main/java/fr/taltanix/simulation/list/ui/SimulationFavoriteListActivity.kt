/*
 * Hosts the favorite simulation list screen in Compose. When redirectToCatalogIfNeeded returns
 * true, onCreate returns before super.onCreate and sets nothing up. Otherwise it registers the
 * screen with the navigator, reads the required intent extras and passes them to the view model.
 * It also forwards view model sign-up events to registration and draws the screen with the game's
 * theme. Both onResume and the bottom-sheet dismiss send DisplayScreen to the view model.
 */
package fr.taltanix.simulation.list.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.account.nav.AccountNavigator
import app.navigation2.BaseActivity
import favorites.grid.SimulationFavoriteListScreen
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import simulation.navigation.NavigatorProvider
import app.betting.model.GameType
import gametheme.ProvideGameTheme
import javax.inject.Inject
import app.lottery.mapping.toGameType
import navigation2.startModule
import simulation.list.SignUpEvent
import simulation.list.SimulationFavoriteListViewModel
import simulation.list.SimulationListEvent
import theme.AppTheme
import theme.GameThemeProvider
import res.AnimRes as TransitionAnim
import app.viewmodel4.MapViewModelFactory

class SimulationFavoriteListActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Built lazily through the injected factory on first access, so viewModelFactory must already
     * be injected when onCreate first touches viewModel.
     */
    private val viewModel: SimulationFavoriteListViewModel by viewModels { viewModelFactory }

    /**
     * Wired to the screen's purse button.
     */
    private fun navigateToPayment() {
        val intent = AccountNavigator.paymentIntent(this)
        startModule(context = this, moduleIntent = intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as NavigatorProvider).navigator2.openFavoriteList(this)
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        overridePendingTransition(TransitionAnim.enter, TransitionAnim.exit)


        // A missing or wrongly typed extra throws during creation; this and the next two checks
        // share one message.
        val simulationCreationParameters = intent.getParcelableExtra<Parcelable>("REQUEST_CODE_SIMULATION") as? SimulationCreationParameters ?: throw Exception("type must be set")
        val gameType = intent.getSerializableExtra("GAME_TYPE") as? GameType ?: throw Exception("type must be set")
        // The conversion can return null, which also ends creation with an exception.
        val gameKind = gameType.toGameType() ?: throw Exception("type must be set")
        // Defaults to true when the extra is absent and becomes showBottomSheet.
        val shouldDisplayToast = intent.getBooleanExtra("REQUEST_SHOULD_DISPLAY_TOAST", true)
        viewModel.setCreationParameters(gameKind, simulationCreationParameters)


        // Collection runs only while the activity is at least started, and only SignUp events
        // trigger anything.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                if (event == SignUpEvent.SignUp) {
                    // SignUp
                    startModule(
                        context = this@SimulationFavoriteListActivity,
                        moduleIntent = AccountNavigator.registerIntent(this@SimulationFavoriteListActivity)
                    )
                }
            }
        }


        setContent {
            AppTheme {
                // remember keeps the theme lookup from repeating on every recomposition.
                val gameTheme = remember { gameThemeProvider.getGameTheme(gameKind) }
                ProvideGameTheme(gameTheme) {
                    SimulationFavoriteListScreen(
                        viewModel = viewModel,
                        showBottomSheet = shouldDisplayToast,
                        onBackClick = { onBackPressedDispatcher.onBackPressed() },
                        onPurseClick = ::navigateToPayment,
                        onDismiss = {
                            viewModel.onEvent(SimulationListEvent.DisplayScreen)
                        },
                    )
                }
            }
        }
    }

    /**
     * Runs on every resume, including the first one right after onCreate, so DisplayScreen is sent
     * repeatedly.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onEvent(SimulationListEvent.DisplayScreen)
    }
}
