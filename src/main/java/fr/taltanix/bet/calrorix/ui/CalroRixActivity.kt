/*
 * Hosts the editing screen for one bet grid. onCreate reads the game type, grid and grid index
 * from the intent extras, builds the Compose UI and then hands the same three values to the view
 * model's init. The UI follows the view model's state flow (loading, error with retry, or the
 * screen itself), with a purse header above it. Destination events from the view model are
 * collected only while the activity is started. They open payment or web pages, go back, or finish
 * with the edited balls and the grid index as the result.
 */
package fr.taltanix.bet.calrorix.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import bet.navigation.BetNavigatorProvider
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import gametheme.ProvideGameTheme
import app.calrorix.CalroRixViewModel
import app.calrorix.ui.CalroRixDestination
import app.calrorix.ui.CalroRixEvent
import app.calrorix.ui.CalroRixState
import calrorix.CalroRixScreen
import app.header.gameLogoHeader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation2.BaseActivity
import app.navigation2.WebViewNavigator
import app.theme2.FdjTheme
import theme.GameThemeProvider
import timber.log.Timber
import app.viewmodel4.MapViewModelFactory
import app.ext2.isCompactWindow

class CalroRixActivity : BaseActivity() {

    /**
     * Read during composition and in ScreenContainer, so it must be assigned before onCreate runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var gameThemeProvider: GameThemeProvider

    private lateinit var gameType: RenroVan
    private lateinit var betGrid: BetGrid
    /**
     * Taken from the extras, passed to init and echoed back unchanged in the result so the caller
     * knows which grid was edited.
     */
    private var gridIndex: Int = 0

    /**
     * viewModels resolves lazily, so this factory must be set before viewModel is first read in
     * onCreate.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    private val viewModel: CalroRixViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate returns before super.onCreate and before any field or
        // extra is read.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToCalroRix(this)
        super.onCreate(savedInstanceState)
        // An unknown enum name is logged and treated as missing
        val gameTypeName = intent.extras?.getString(EXTRA_GAME_TYPE)
        // The trailing !! turns a missing or unknown name into a NullPointerException, so the
        // activity cannot start without a valid game type.
        gameType = (if (gameTypeName != null) {
            try {
                RenroVan.valueOf(gameTypeName)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_GAME_TYPE,
                    RenroVan::class.java.name,
                    gameTypeName
                )
                Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        })!!
        // A missing grid makes getParcelable return null and !! throw.
        betGrid = intent.extras?.getParcelable(EXTRA_BET_GRID)!!
        // Bundle.getInt returns 0 for a missing key, so only a missing extras bundle makes this
        // throw.
        gridIndex = intent.extras?.getInt(EXTRA_BET_GRID_INDEX)!!
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FdjTheme {
                // remember keeps this theme across recompositions of this scope; ScreenContainer
                // looks the theme up again on each of its own compositions.
                val gameTheme = remember { gameThemeProvider.getBetGameTheme(gameType) }
                ProvideGameTheme(gameTheme = gameTheme) { ScreenContainer(viewModel) }
            }
        }
        viewModel.init(gameType, betGrid, gridIndex)
        observeRedirectionEvents()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    fun ScreenContainer(viewModel: CalroRixViewModel) {
        // Collection pauses while the activity is below STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        val colors = gameThemeProvider.getBetGameTheme(gameType).colors
        val headerPainter = gameThemeProvider.getBetGameTheme(gameType).logo
        // The purse text stays null until the flow first emits.
        val title = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
        val onBack = { viewModel.onEvent(CalroRixEvent.Back) }
        val onPurseClick = { viewModel.onEvent(CalroRixEvent.PurseClick) }
        gameLogoHeader(
            gameColors = colors,
            gameLogoResId = headerPainter,
            purseText = title,
            logoHeight = 0.dp,
            onBackClick = onBack,
            onPurseClick = onPurseClick
        ) {
            when (val uiState = state) {
                CalroRixState.Loading -> LoaderComponent()
                is CalroRixState.Error -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CatErrorComponent(error = uiState.uiModel) {
                            // Retry re-runs init with the same three values kept in the fields.
                            viewModel.init(gameType, betGrid, gridIndex)
                        }
                    }
                }

                is CalroRixState.Success -> {
                    // Recomputed on each recomposition, so a width change such as rotation can
                    // switch between compact and expanded layouts.
                    val isCompactLayout =
                        calculateWindowSizeClass(LocalContext.current as Activity).widthSizeClass.isCompactWindow()
                    CalroRixScreen(
                        Modifier,
                        it,
                        isCompactLayout,
                        viewModel,
                        uiState.uiModel
                    )
                }
            }
        }
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on start. The shared flow keeps no
            // replay, so an event emitted while stopped is not handled.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an earlier event if a newer one arrives
                // before it completes.
                viewModel.events.collectLatest { handleRedirection(it) }
            }
        }
    }

    private fun handleRedirection(redirection: CalroRixDestination) {
        when (redirection) {
            // The Payment destination starts the account payment intent; this activity stays on
            // the back stack.
            CalroRixDestination.Payment -> navigateToHome()
            // Going through the dispatcher lets any registered back callbacks run before the
            // default finish.
            CalroRixDestination.Back -> onBackPressedDispatcher.onBackPressed()
            is CalroRixDestination.WebView -> openUrl(redirection.url)
            is CalroRixDestination.EditionDone -> finishWithResult(redirection.balls.toTypedArray(), gridIndex)
        }
    }

    private fun navigateToHome() {
        val intent = AccountNavigator.paymentIntent(this@CalroRixActivity).toIntent()
        startActivity(intent)
    }

    private fun openUrl(url: String) {
        val intent = WebViewNavigator.createUrlActivity(this@CalroRixActivity, url).toIntent()
        startActivity(intent)
    }

    private fun finishWithResult(balls: Array<String>, gridIndexValue: Int) {
        val data = Intent()
        // The caller reads these two keys to put the edited balls back into the grid at the
        // returned index.
        data.putExtra(RESULT_EXTRA_BALLS_ARRAY, balls)
        data.putExtra(RESULT_EXTRA_GRID_INDEX_VALUE, gridIndexValue)
        // RESULT_OK is set only here; leaving by back keeps the Activity default of
        // RESULT_CANCELED with no data.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        /**
         * The value is an enum name, read back with RenroVan.valueOf.
         */
        const val EXTRA_GAME_TYPE = "fr.taltanix.bet.calrorix.ui.EXTRA_GAME_TYPE"
        /**
         * Callers must use these constants, since the keys are plain strings without the package
         * prefix used by EXTRA_GAME_TYPE.
         */
        const val EXTRA_BET_GRID = "BET_GRID"
        const val EXTRA_BET_GRID_INDEX = "BET_GRID_INDEX"
        const val RESULT_EXTRA_BALLS_ARRAY = "RESULT_EXTRA_BALLS_ARRAY"
        const val RESULT_EXTRA_GRID_INDEX_VALUE = "RESULT_EXTRA_GRID_INDEX_VALUE"
    }
}
