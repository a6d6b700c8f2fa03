/*
 * Hosts the screen where a player builds a simulated bet for one game kind. onCreate reads the
 * creation parameters from the intent, derives the game kind and hands both to the view model. It
 * then listens on the view model's one-shot results to open other screens, and renders the view
 * model's state flow through Compose. User input on the grid, options, trash, purse and play
 * button goes back to the view model as GridAction events. Every themed element is looked up from
 * gameType, so that field must be set before any composition runs.
 */
package fr.taltanix.simulation.creation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import fr.taltanix.simulation.R
import simulation.navigation.NavigatorProvider
import app.header.gameLogoHeader
import app.navigation2.BaseActivity
import app.account.nav.AccountNavigator
import app.simulation.nav.SimulationDetailsIntent
import app.simulation.state.SimulationCreationState
import app.simulation.state.SimulationCreationViewModel
import app.grid.action.GridAction
import app.grid.action.SimulationAction
import app.game.model.GameKind
import app.bet.convert.toDrawGameType
import gametheme.ProvideGameTheme
import app.theme2.GameColors
import app.theme2.GameThemeProvider
import app.theme2.FdjTheme
import app.ui.component.ButtonComponent
import app.ui.component.LoaderComponent
import app.ui.component.CatErrorComponent
import app.ui.component.TrashButtonComponent
import app.ui.text.TextComponent
import bet.component.Option
import bet.component.GridComponent
import bet.component.GridTabletComponent
import fr.taltanix.apps.maitre.bet.component.betOption
import androidx.compose.ui.res.stringResource
import navigation2.startModule
import app.viewmodel4.MapViewModelFactory
import app.ext2.isCompactWindow
import simulation.SimulationCreationUIModel
import javax.inject.Inject

/**
 * The view model is shared by onCreate, onResume and the composables, which send actions to it and
 * read its flows.
 */
class SimulationCreationActivity : BaseActivity() {

    /**
     * Injected fields must be populated before onCreate first reads viewModel, because the factory
     * below is only consulted then.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var gameType: GameKind
    /**
     * The viewModels delegate is lazy, so viewModelFactory is first read at the
     * initSimulationCreation call in onCreate.
     */
    private val viewModel: SimulationCreationViewModel by viewModels { viewModelFactory }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the leaving screen slides out with the left_to_right animation
        // instead of the default transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.no_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate returns at once, before the navigator call and
        // super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as NavigatorProvider).navigator2.openCreation(this)
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        overridePendingTransition(R.anim.open_enter, R.anim.open_exit)

        // A missing extra, or one of another Parcelable type, becomes null through the safe cast
        // and then throws, so the activity cannot start without parameters.
        val parameters = intent.getParcelableExtra<Parcelable>("SIMULATION_CREATION") as? SimulationCreationParameters
            ?: throw Exception("type must be set")
        // gameType must be assigned before setContent and before any composable runs, because they
        // read this lateinit field, and reading it unset throws.
        gameType = parameters.gameType.toDrawGameType()
        viewModel.initSimulationCreation(
            type = gameType,
            parameters = parameters,
        )

        // Collection pauses while the activity is below STARTED, so navigation events are not
        // acted on while the screen is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.results.collect { event ->
                when (event) {
                    SimulationAction.Dismiss -> {
                        // Dismiss leaves this flow by starting the account module.
                        startModule(this@SimulationCreationActivity, AccountNavigator.accountIntent(this@SimulationCreationActivity))
                    }

                    is SimulationAction.Play -> {
                        // Play opens the details screen with the parameters carried by the event;
                        // the event comes from the view model, typically after the GridAction.Play
                        // sent by the bottom button.
                        startActivity(
                            SimulationDetailsIntent.createIntent(
                                this@SimulationCreationActivity,
                                event.detailsParameters
                            )
                        )
                    }
                }
            }
        }
        setContent {
            FdjTheme {
                // The game theme for this gameType wraps the whole screen, so GameColors and
                // themed components below resolve to that game.
                ProvideGameTheme(gameThemeProvider.getGameTheme(gameType)) {
                    SimulationCreationContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onCreate, so the view model is told
        // each time the screen comes back to the foreground.
        viewModel.onEvent(GridAction.DisplayScreen)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun SimulationContent(
        it: SimulationCreationUIModel,
        onClose: () -> Unit,
    ) {
        // The Box stacks the scrolling list and the bottom button; the button is aligned over the
        // list rather than placed after it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
        ) {
            LazyColumn(verticalArrangement = Arrangement.Top) {
                item {

                    // Ticket title with its trash button
                    if (it.label != null) {
                        // The title row and its spacing appear only when label is non-null.
                        Spacer(Modifier.height(24.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextComponent(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 8.dp),
                                text = it.label,
                                color = GameColors.textSecondary,
                                fontSize = 12.sp,
                            )
                            // Keyed on onClose, so the same lambda instance is kept until a
                            // different onClose is passed.
                            val onTrashClick = remember(onClose) { { onClose() } }
                            TrashButtonComponent(
                                onClick = onTrashClick,
                                color = gameThemeProvider.getGameTheme(gameType).colors.primary.toColor(),
                            )
                        }
                    }

                    Spacer(Modifier.height(24.dp))
                    // The width size class decides the layout: a non-compact width takes the
                    // tablet grid branch, and a compact width takes the phone grid branch.
                    val isCompactWindow = isCompactWindow(
                        calculateWindowSizeClass(this@SimulationCreationActivity).widthSizeClass
                    )
                    when (isCompactWindow) {
                        false -> {
                            // On wide screens, ball taps become ToggleBall events and a 24 dp gap
                            // separates the grid from the option.
                            GridTabletComponent(
                                model = it.betDraft.grid,
                                onClick = { ball ->
                                    viewModel.onEvent(GridAction.ToggleBall(ball))
                                }
                            )
                            Spacer(Modifier.height(24.dp))
                            // Both option kinds are optional, and both send the same ToggleOption
                            // event, so the view model cannot tell which control was used.
                            it.betDraft.option?.let { option ->
                                Option(
                                    model = option,
                                    onClick = { viewModel.onEvent(GridAction.ToggleOption) }
                                )
                            }
                            it.betDraft.newDesignedOption?.let { extraOption ->
                                Spacer(Modifier.height(24.dp))
                                betOption(
                                    option = extraOption,
                                    onHelpClick = {},
                                    onCheckBoxClick = { viewModel.onEvent(GridAction.ToggleOption) }
                                )
                            }
                        }

                        true -> {
                            // The compact branch has no spacer between the grid and the first
                            // option, unlike the tablet branch.
                            GridComponent(
                                model = it.betDraft.grid,
                                onClick = { ball ->
                                    viewModel.onEvent(GridAction.ToggleBall(ball))
                                }
                            )
                            it.betDraft.option?.let { option ->
                                Option(
                                    model = option,
                                    onClick = { viewModel.onEvent(GridAction.ToggleOption) }
                                )
                            }
                            it.betDraft.newDesignedOption?.let { extraOption ->
                                Spacer(Modifier.height(24.dp))
                                betOption(
                                    option = extraOption,
                                    onHelpClick = {},
                                    onCheckBoxClick = { viewModel.onEvent(GridAction.ToggleOption) }
                                )
                            }
                            // Room left under the list for the bottom button
                            Spacer(Modifier.height(72.dp))
                        }
                    }
                }
            }

            // The padding keeps the button 16 dp off the bottom edge, over whatever list content
            // scrolls beneath it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label, colour and enabled flag all come from the UI model, so the view model
                // controls whether Play can be sent.
                ButtonComponent(
                    text = stringResource(it.button.text),
                    contentColor = GameColors.toneC,
                    backgroundColor = it.button.backgroundColor.toColor(),
                    enabled = it.button.enabled,
                    onClick = { viewModel.onEvent(GridAction.Play) },
                )
            }
        }
    }

    @Composable
    private fun SimulationCreationContent() {
        // remember has no keys here, so the logo and colours are read once per composition; this
        // holds because gameType does not change after onCreate.
        val header = remember { gameThemeProvider.getGameTheme(gameType).logo }
        val headerBackground = remember { gameThemeProvider.getGameTheme(gameType).colors }
        // The purse amount is null until the first emission.
        val title by viewModel.purseAmount.collectAsStateWithLifecycle(null)

        // The header's back action goes through onBackPressed, so it plays the same exit animation
        // as the system back button.
        gameLogoHeader(
            gameLogoResId = header,
            gameColors = headerBackground,
            purseText = title,
            onBackClick = { onBackPressed() },
            onPurseClick = { viewModel.onEvent(GridAction.Purse) },
        ) {
            // Each state emission recomposes this block and selects exactly one body.
            val state by viewModel.eventFlow.collectAsStateWithLifecycle()
            when (val current = state) {
                is SimulationCreationState.SimulationCreationError -> {
                    // Retry is left to the view model, which is expected to move the state back to
                    // Loading or Success.
                    CatErrorComponent(
                        error = current.simulationCreationErrorUIModel,
                        onRetry = { viewModel.onEvent(GridAction.Retry) },
                    )
                }

                is SimulationCreationState.SimulationCreationSuccess -> {
                    SimulationContent(
                        current.simulationCreationUIModel,
                        onClose = { viewModel.onEvent(GridAction.ClearGrid) },
                    )
                }

                // Loading is matched as a single object, while the error and success states are
                // matched by type.
                SimulationCreationState.Loading -> {
                    LoaderComponent()
                }

                else -> {}
            }
        }
    }
}
