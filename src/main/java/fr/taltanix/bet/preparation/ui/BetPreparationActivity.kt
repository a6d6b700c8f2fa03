/*
 * Runs the bet preparation screen for one game type taken from the launch intent, drawing the view
 * model's state with Compose and turning its navigation events into activity launches. onCreate
 * may return early through redirectToCatalogIfNeeded. Otherwise it calls the bet navigator before
 * super.onCreate, then registers the grid-edit result launcher, parses the game type, sets the
 * content, initializes the view model and starts collecting navigation events. Edited grids come
 * back through the registered launcher into onEditingGrid. The recap outcome arrives through a
 * ResultHandler listener, and whether that listener is pending is saved in the instance state so a
 * recreated screen registers it again.
 */
package fr.taltanix.bet.preparation.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.navigation2.WebViewNavigator
import app.bet.ui.ResultHandler
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import bet.navigation.BetNavigatorProvider
import intents.BetRecapIntents
import app.viewmodel4.MapViewModelFactory as ViewModelFactory
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import gametheme.ProvideGameTheme
import app.bet.navigation.CalroRixNavigator.buildActivity
import app.header.gameLogoHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.betpreparation.screen.BetPreparationScreen
import app.bet.grid4.BetGridAction
import app.bet.grid4.BetNavigationEvent
import app.bet.grid4.BetPreparationState
import theme.AppTheme
import theme.GameThemeProvider
import timber.log.Timber
import bet.preparation.BetPreparationViewModel
import app.ext2.isCompactWindow

class BetPreparationActivity : BaseActivity() {

    /**
     * Created lazily on first access, so viewModelFactory must already be injected when the view
     * model is first read; in onCreate that first read comes after super.onCreate.
     */
    private val viewModel: BetPreparationViewModel by viewModels { viewModelFactory }

    /**
     * Assigned once in onCreate from the launch extra; theme lookups, view model init and every
     * child launch read it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gameType: RenroVan

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Launcher for the grid edition screen, returning the edited grid
     */
    private lateinit var calroRixLauncher: ActivityResultLauncher<Intent>

    /**
     * Set to true by listenForRecapResult; it is saved with the instance state and checked in
     * onDestroy before the shared listener is cleared.
     */
    private var awaitingRecapResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here and none of the setup below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider)
            .getBetNavigator()
            .navigateToBetPreparation(this)
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why it happens during onCreate.
        registerCalroRixLauncher()

        // an unknown enum value is logged and read as null
        gameType = intent.extras?.getString("fr.taltanix.bet.preparation.ui.EXTRA_GAME_TYPE")?.let { value ->
            try {
                // valueOf throws for a name that RenroVan lacks. The catch turns that into
                // null, and the trailing !! then throws NullPointerException, as it also does when
                // the extra is missing. The activity cannot start without a valid game type.
                RenroVan.valueOf(value)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.bet.preparation.ui.EXTRA_GAME_TYPE",
                    RenroVan::class.java.name,
                    value
                )
                Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }!!
        // Content is drawn edge to edge, so the header layout passes the system insets down as
        // padding values, which the Success branch forwards to the screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                // No remember key is needed because gameType does not change after onCreate.
                val gameTheme = remember { gameThemeProvider.getBetGameTheme(gameType) }
                ProvideGameTheme(gameTheme) {
                    ScreenContainer(viewModel)
                }
            }
        }
        // The view model is initialized after setContent; until its state changes, the composable
        // shows whatever viewStateFlow currently holds.
        viewModel.init(gameType = gameType)

        observeRedirectionEvents()

        // After recreation, the old instance's listener would finish the old activity, so the new
        // instance registers its own when a recap result was still pending.
        if (savedInstanceState?.getBoolean("fr.taltanix.bet.preparation.ui.AWAITING_RECAP_RESULT") == true) {
            listenForRecapResult()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the pending-recap flag that onCreate reads back to restore the listener.
        outState.putBoolean("fr.taltanix.bet.preparation.ui.AWAITING_RECAP_RESULT", awaitingRecapResult)
    }

    override fun onDestroy() {
        // A screen destroyed only to be recreated keeps its listener: finishing through it still
        // closes this screen, and the new instance registers its own.
        if (awaitingRecapResult && isFinishing) {
            ResultHandler.clearListener()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // on each activity return refresh the bet
        viewModel.onEvent(BetGridAction.RefreshBet)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    fun ScreenContainer(viewModel: BetPreparationViewModel) {
        // Collection pauses below STARTED and resumes with the latest state.
        val state = viewModel.viewStateFlow.collectAsStateWithLifecycle().value
        // The theme is looked up again on each recomposition, once for the colors and once for the
        // logo.
        val colors =
            gameThemeProvider
                .getBetGameTheme(gameType)
                .colors
        val logo =
            gameThemeProvider
                .getBetGameTheme(gameType)
                .logo

        // The trailing content lambda receives the header's padding values as it, and the Success
        // branch uses them.
        gameLogoHeader(
            gameColors = colors,
            gameLogoResId = logo,
            purseText = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value,
            onBackClick = {
                viewModel.onEvent(BetGridAction.Back)
            },
            onPurseClick = {
                viewModel.onEvent(BetGridAction.PurseClick)
            }
        ) {
            // In the Error state, retry re-runs init only when the error is retryable; otherwise
            // the retry button acts as Back.
            when (val viewState = state) {
                is BetPreparationState.Error ->
                    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        CatErrorComponent(
                            error = viewState.uiModel,
                            onRetry = {
                                if (viewState.retryable) {
                                    viewModel.init(gameType = gameType)
                                } else {
                                    viewModel.onEvent(BetGridAction.Back)
                                }
                            }
                        )
                    }
                BetPreparationState.Loading -> LoaderComponent()
                is BetPreparationState.Success ->
                    BetPreparationScreen(
                        modifier = Modifier,
                        paddingValues = it,
                        isPhone = isCompactWindow(
                            calculateWindowSizeClass(LocalContext.current as Activity).widthSizeClass
                        ),
                        betPreparationUIModel = viewState.uiModel,
                        dialog = viewState.dialog,
                        betPreparationViewModel = viewModel
                    )
            }
        }
    }

    private fun registerCalroRixLauncher() {
        calroRixLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        val ballsStringArray: Array<String>? = it.getStringArrayExtra("RESULT_EXTRA_BALLS_ARRAY")
                        // A missing index defaults to 0 and a missing ball array becomes an empty
                        // list. For example, a result with neither extra calls onEditingGrid(0,
                        // emptyList()).
                        val gridIndex = it.getIntExtra("RESULT_EXTRA_GRID_INDEX_VALUE", 0)

                        viewModel.onEditingGrid(gridIndex, ballsStringArray?.toList() ?: emptyList())
                    }
                }
            }
    }

    private fun launchCalroRix(
        betGrid: BetGrid,
        gridIndex: Int
    ) {
        // buildActivity wraps the intent; launching it through calroRixLauncher routes the result
        // to the callback registered in onCreate.
        val calroRixActivity =
            buildActivity(
                context = this,
                gameType = gameType,
                betGrid = betGrid,
                gridIndex = gridIndex
            )
        // use the intent within the launcher
        calroRixLauncher.launch(calroRixActivity.intent)
    }

    private fun launchBetEditionForResult(type: BetFormat, betToModify: Bet?) {
        val intent = BetRecapIntents.createIntent(
            context = this,
            gameType = gameType,
            bet = betToModify,
            startingPointType = type
        ).intent

        // The outcome of this launch comes through ResultHandler. On RESULT_OK, this
        // screen reports RESULT_OK to its own caller and finishes.
        @Suppress("DEPRECATION")
        startActivityForResult(intent, 1001)

        // The listener is registered right after launch, which also marks the recap result as
        // pending.
        listenForRecapResult()
    }

    private fun listenForRecapResult() {
        awaitingRecapResult = true
        // The lambda captures this instance. Only RESULT_OK propagates to the caller and closes
        // the screen; other codes leave it open.
        ResultHandler.setListener {
            if (it == RESULT_OK) {
                setResult(RESULT_OK)
                this.finish()
            }
        }
    }

    private fun handleRedirection(redirection: BetNavigationEvent) {
        when (redirection) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default behaviour.
            BetNavigationEvent.Back -> onBackPressedDispatcher.onBackPressed()
            is BetNavigationEvent.WebView -> openUrl(redirection.url)
            // The account screen opens on top of this one, which stays in the back stack.
            BetNavigationEvent.Payment -> openHome()
            is BetNavigationEvent.Recap -> launchBetEditionForResult(
                BetFormat.CLASSIC_BET,
                redirection.bet
            )
            is BetNavigationEvent.EditGrid -> launchCalroRix(redirection.betGrid, redirection.gridIndex)
        }
    }

    private fun openHome() {
        startActivity(AccountNavigator.accountIntent(this).intent)
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each start. handleRedirection is
            // not suspending, so collectLatest handles every event in order, and filterNotNull
            // drops null emissions.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.filterNotNull().collectLatest {
                    handleRedirection(it)
                }
            }
        }
    }

    private fun openUrl(url: String) {
        // The web page opens as a separate activity above this screen.
        WebViewNavigator.createUrlActivity(
            context = this,
            url = url
        ).intent.let(this::startActivity)
    }
}
