/*
 * Shows an editable grid and option for one game kind and passes the user's edits to
 * AlbeVexViewModel. onCreate injects dependencies, reads the game kind, simulation flag and
 * simulation parameters from the intent, and starts the first load. It then collects one-off
 * effects for saving, navigation and payment, and sets the Compose content. The content observes
 * uiStateFlow and shows an error, a loader or the editor. Every user action goes back to the view
 * model as an AlbeVexEvent, except the trash button, which calls reset directly.
 */
package fr.taltanix.favorite.creation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import javax.inject.Inject
import app.account.nav.AccountNavigator
import app.navigation2.BaseActivity
import app.bet.convert.toGameType as toBetGameType
import app.ui.component.CatErrorComponent
import app.ui.component.ButtonComponent
import app.ui.component.LoaderComponent
import app.ui.component.TrashButtonComponent
import pn0.PreferencesComponentProvider
import favorite.creation.AlbeVexEffect
import favorite.creation.AlbeVexEvent
import albevex.model.ManageResult
import favoriteresources.R
import favorite.creation.AlbeVexState
import favorite.creation.AlbeVexViewModel
import app.game.model.GameKind
import app.lottery.mapping.toGameType
import gametheme.ProvideGameTheme
import app.betting.model.GameType
import bet.component.GridComponent
import bet.component.GridTabletComponent
import bet.component.Option
import fr.taltanix.apps.maitre.bet.component.betOption
import app.header.gameLogoHeader
import navigation2.startModule
import app.simulation.nav.SimulationFavoriteListIntent
import app.ui.text.TextComponent
import app.theme2.FdjTheme
import app.theme2.GameColors
import theme.GameThemeProvider
import app.viewmodel4.MapViewModelFactory
import app.ext2.isCompactWindow

/**
 * The lateinit fields are injected by hand in onCreate, before super.onCreate, not by the base
 * class.
 */
class AlbeVexActivity : BaseActivity() {
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The delegate is lazy, so the factory is read only on first access. That first access is
     * initAlbeVex in onCreate, which runs after injection; any earlier access would hit an
     * uninitialized lateinit factory.
     */
    private val viewModel: AlbeVexViewModel by viewModels { viewModelFactory }
    private lateinit var gameType: GameKind
    /**
     * Passed to every initAlbeVex call, so the first load, retries and Initialize effects all use
     * the same flag.
     */
    private var fromSimulation = false

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun showFavoriteContent(state: ManageResult) {
        Box(modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp), contentAlignment = Alignment.TopCenter) {
            LazyColumn(verticalArrangement = Arrangement.SpaceAround) {
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The layout switches between a compact and a wide variant depending on the window size class
                    val wideScreen = !isCompactWindow(calculateWindowSizeClass(this@AlbeVexActivity).widthSizeClass)
                    // In the compact branch, the error text and trash button are not shown. Both
                    // option widgets can appear when both newDesignedOption and option are
                    // non-null.
                    if (!wideScreen) {
                        GridComponent(state.model.grid) { viewModel.onEvent(AlbeVexEvent.ToggleBall(it)) }
                        Spacer(modifier = Modifier.height(24.dp))
                        state.model.newDesignedOption?.let {
                            betOption(option = it, onHelpClick = {}, onCheckBoxClick = { viewModel.onEvent(AlbeVexEvent.ToggleSelectionMode) })
                        }
                        state.model.option?.let {
                            Spacer(modifier = Modifier.height(24.dp))
                            Option(
                                model = it,
                                onClick = { viewModel.onEvent(AlbeVexEvent.ToggleSelectionMode) }
                            )
                        }
                    } else {
                        // weight(1f) gives the error text the width the trash button leaves free.
                        // Without an error, only the button sits in the row.
                        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            state.error?.let { title ->
                                TextComponent(text = title, modifier = Modifier.weight(1f).padding(end = 8.dp), color = GameColors.textSecondary, fontSize = 12.sp)
                            }
                            TrashButtonComponent(
                                onClick = { viewModel.reset() },
                                color = gameThemeProvider.getGameTheme(gameType).colors.primary.toColor()
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        GridTabletComponent(state.model.grid) { viewModel.onEvent(AlbeVexEvent.ToggleBall(it)) }
                        state.model.newDesignedOption?.let {
                            betOption(option = it, onHelpClick = {}, onCheckBoxClick = { viewModel.onEvent(AlbeVexEvent.ToggleSelectionMode) })
                        }
                        state.model.option?.let {
                            Spacer(modifier = Modifier.height(24.dp))
                            Option(
                                model = it,
                                onClick = { viewModel.onEvent(AlbeVexEvent.ToggleSelectionMode) }
                            )
                        }
                        // Added only in the wide branch: it leaves room so the last content can
                        // scroll above the bottom button, which overlaps the list.
                        Spacer(modifier = Modifier.height(72.dp))
                    }
                }
            }
            // The label, colour and enabled flag all come from state.buttonModel. A click only
            // sends Save; any navigation comes later through the Saved effect.
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(vertical = 16.dp)) {
                ButtonComponent(
                    text = stringResource(state.buttonModel.text),
                    contentColor = GameColors.toneC,
                    backgroundColor = state.buttonModel.backgroundColor.toColor(),
                    enabled = state.buttonModel.enabled,
                    onClick = { viewModel.onEvent(AlbeVexEvent.Save) }
                )
            }
        }
    }

    @Composable
    private fun showAlbeVexContent() {
        // remember has no key. gameType does not change after onCreate, so the colors and logo
        // are read once per composition.
        val colors = remember { gameThemeProvider.getGameTheme(gameType).colors }
        val logo = remember { gameThemeProvider.getGameTheme(gameType).logo }
        // The purse is null until the purse amount first emits.
        val purse by viewModel.userPurseAmount.collectAsStateWithLifecycle(initialValue = null)
        gameLogoHeader(
            gameColors = colors,
            gameLogoResId = logo,
            purseText = purse,
            onBackClick = {
                viewModel.onEvent(AlbeVexEvent.Back)
            },
            onPurseClick = {
                startModule(this@AlbeVexActivity, AccountNavigator.paymentIntent(this@AlbeVexActivity))
            }
        ) {
            val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
            // The else branch covers any other AlbeVexState subtype by drawing nothing under the
            // header.
            when (val currentState = state) {
                is AlbeVexState.AlbeVexError -> {
                    // Retry reruns the initial load with the same gameType and fromSimulation
                    // values.
                    CatErrorComponent(
                        error = currentState.albeVexErrorUIModel,
                        onRetry = { viewModel.initAlbeVex(gameType, fromSimulation) }
                    )
                }
                is AlbeVexState.AlbeVexSuccess -> {
                    showFavoriteContent(currentState.albeVexUIModel)
                }
                AlbeVexState.Loading -> {
                    LoaderComponent()
                }
                else -> {}
            }
        }
    }

    /**
     * The NavigateBack effect also ends up here, so both the system back press and the view-model
     * back use the slide_down exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this redirects, onCreate returns before injection and super.onCreate, and the rest
        // of the setup never runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (this.applicationContext as PreferencesComponentProvider).getPreferencesComponent().inject(this)

        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(R.anim.slide_up, R.anim.hold)
        // This is null when the extra is missing or has another type. That null decides how the
        // Saved effect is handled.
        val simulationParameters = intent.getParcelableExtra<Parcelable>("REQUEST_CODE_SIMULATION") as? SimulationCreationParameters
        // Throws when GAME_TYPE is missing or not a GameType. Every composable and effect below
        // reads gameType, so it has to be set before initAlbeVex and setContent.
        gameType = (intent.getSerializableExtra("GAME_TYPE") as? GameType)?.toGameType() ?: throw Exception("type must be set")
        // Defaults to false when the extra is absent.
        fromSimulation = intent.getBooleanExtra("REQUEST_IS_FROM_SIMULATION", false)

        // This is the first load. The same call is repeated on an Initialize effect and on error
        // retry.
        viewModel.initAlbeVex(gameType, fromSimulation)

        // Collection pauses while the activity is below STARTED, so effects such as finish or
        // startActivity run only while the activity is started.
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { effect ->
                when (effect) {
                    AlbeVexEffect.Initialize -> {
                        viewModel.initAlbeVex(gameType, fromSimulation)
                    }
                    AlbeVexEffect.Saved -> {
                        // With simulation parameters, it opens the simulation list with a toast
                        // and leaves this activity open. Otherwise it returns RESULT_OK to the
                        // caller and finishes.
                        if (simulationParameters != null) {
                            startActivity(
                                SimulationFavoriteListIntent.createIntent(
                                    context = this@AlbeVexActivity,
                                    gameType = gameType.toBetGameType(),
                                    parameters = simulationParameters,
                                    displayToast = true
                                )
                            )
                        } else {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                    AlbeVexEffect.OpenPayment -> {
                        startModule(this@AlbeVexActivity, AccountNavigator.paymentIntent(this@AlbeVexActivity))
                    }
                    AlbeVexEffect.NavigateBack -> onBackPressed()
                    // Unlike NavigateBack, this finishes without going through onBackPressed, so
                    // the slide_down transition is not applied.
                    AlbeVexEffect.Dismiss -> finish()
                }
            }
        }

        setContent {
            FdjTheme {
                // The game theme is looked up again each time this lambda recomposes, while
                // showAlbeVexContent remembers its own colours and logo.
                ProvideGameTheme(gameThemeProvider.getGameTheme(gameType)) {
                    showAlbeVexContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one straight after onCreate's initAlbeVex, so
        // Info follows the initial load request.
        viewModel.onEvent(AlbeVexEvent.Info)
    }
}
