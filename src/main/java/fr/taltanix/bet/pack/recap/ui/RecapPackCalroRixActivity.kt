/*
 * Runs the screen for editing one bet grid of a pack: it reads the game type, grid and pack id
 * from the launching intent, starts the view model, and draws a Compose screen from its state
 * flows. Taps on balls and buttons become PackScreenState events sent to the view model. One-shot
 * EditionState events come back through observeRedirectionEvents and dispatchRedirection, which
 * return the edited numbers to the caller, open payment, or restart the edition. onCreate must
 * assign the lateinit fields before the content or any event handler reads them, and onResume
 * sends DisplayScreen(packId) on every resume.
 */
package fr.taltanix.bet.pack.recap.ui

import app.account.nav.AccountNavigator
import android.content.Intent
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
import androidx.compose.material.Scaffold
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.betting.model.GameType
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.ButtonComponent
import app.ext2.isCompactWindow
import fr.taltanix.bet.R
import bet.navigation.BetNavigatorProvider
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.game.model.GameKind
import gametheme.ProvideGameTheme
import bet.component.GridComponent
import bet.component.GridTabletComponent
import app.header.gameLogoHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.lottery.mapping.toGameType
import app.recap.RecapPackCalroRixUIModel
import navigation2.startModule
import app.bet.recap.EditionState
import app.bet.recap.PackScreenState
import app.bet.recap.RecapPackCalroRixViewModel
import app.bet.recap.RecapState
import snackbar.SnackbarErrorComponent
import app.theme2.AppTheme
import app.theme2.GradientSet
import app.theme2.FdjTheme
import theme.GameThemeProvider
import titlebar.TitleBarComponent
import app.ui.text.TextComponent
import uimodel.TitleBarUIModel
import app.viewmodel4.MapViewModelFactory

/**
 * Écran d'édition d'une grille recap pack.
 */
@Suppress("TooManyFunctions")
class RecapPackCalroRixActivity : BaseActivity() {

    /**
     * Supplies the colours and logo for the header and the game theme around the whole content, so
     * it must be injected before setContent runs in onCreate.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Read lazily by the viewModels delegate below, so it must be injected before viewModel is
     * first touched, which happens at initEdition in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Set in onCreate from the intent extras and read by the header, the theme and the Retry
     * redirection; reading it before onCreate assigns it throws.
     */
    private lateinit var gameType: GameKind
    /**
     * The grid from the intent; Retry passes this same object to initEdition again.
     */
    private lateinit var betGrid: BetGrid
    /**
     * Sent with DisplayScreen on every onResume.
     */
    private lateinit var packId: String

    /**
     * Created on first access with the injected factory and kept across configuration changes by
     * the viewModels delegate.
     */
    private val viewModel: RecapPackCalroRixViewModel by viewModels { viewModelFactory }

    /**
     * Draws the edition body from the success model: a title row, then a layout picked by window
     * width, and a Play button pinned to the bottom of the same Box, so the button overlaps the
     * end of the list.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun EditionContent(
        b: RecapPackCalroRixUIModel,
        onBack: () -> Unit,
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)) {
            LazyColumn(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TitleBarComponent(
                            model = TitleBarUIModel(b.label, R.drawable.ic_back, R.string.back),
                            onClick = { onBack() },
                        )
                    }
                }

                item {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The condition is negated, so false means a compact window; for example a
                    // phone in portrait is compact, the negation gives false, and only the plain
                    // grid is shown, with no label or Flash button.
                    when (!isCompactWindow(calculateWindowSizeClass(this@RecapPackCalroRixActivity).widthSizeClass)) {
                        false -> {
                            GridComponent(b.betDraft.grid) {
                                // Each ball the grid reports becomes one ToggleBall event; the
                                // grid redraws only when the view model emits a new model.
                                viewModel.onEvent(PackScreenState.ToggleBall(it))
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // Wider windows get the label and Flash button above the tablet grid; the
                        // 72dp spacer after it is larger than the compact branch's 24dp, leaving
                        // space above the overlapping bottom button.
                        true -> {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // With a null label the row holds only the Flash button.
                                if (b.label != null) {
                                    TextComponent(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(end = 8.dp),
                                        text = b.label,
                                        color = AppTheme.textColors.secondary,
                                        fontSize = 12.sp,
                                    )
                                }
                                // Sends Flash; the screen shows its effect only through a later
                                // state from the view model.
                                ButtonComponent(
                                    onButtonClick = { viewModel.onEvent(PackScreenState.Flash) },
                                    text = stringResource(R.string.speedy_label),
                                    containerColor = AppTheme.textColors.primary,
                                    contentColor = GradientSet.gradientTertiary.colorA,
                                )
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                            GridTabletComponent(b.betDraft.grid) {
                                viewModel.onEvent(PackScreenState.ToggleBall(it))
                            }
                            Spacer(modifier = Modifier.height(72.dp))
                        }
                    }
                }
            }
            // Bouton en bas de l'écran
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Sends Play, which hands the grid back, and is enabled only when the button model
                // allows it.
                ButtonComponent(
                    text = stringResource(b.button.text),
                    containerColor = b.button.backgroundColor.get(),
                    contentColor = GradientSet.gradientTertiary.colorA,
                    enabled = b.button.enabled,
                    onButtonClick = { viewModel.onEvent(PackScreenState.Play) },
                )
            }
        }
    }


    /**
     * Wraps the body in the game header and switches the body on uiStateFlow, collecting both
     * flows only while the lifecycle is at least STARTED.
     */
    @Composable
    private fun RecapPackCalroRixContent() {

        // remember has no keys, so these are read once when this composable enters the
        // composition; gameType does not change after onCreate, so no key is needed.
        val headerStyle = remember { gameThemeProvider.getGameTheme(gameType).colors }
        val logoRes = remember { gameThemeProvider.getGameTheme(gameType).logo }

        gameLogoHeader(
            gameColors = headerStyle,
            gameLogoResId = logoRes,
            purseText = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value,
            onBackClick = { onBackPressed() },
            onPurseClick = { viewModel.onEvent(PackScreenState.Purse) },
            content = {
                when (val state = viewModel.uiStateFlow.collectAsStateWithLifecycle(initialValue = RecapState.Idle).value) {
                    is RecapState.RecapPackCalroRixError -> {
                        // Retry goes to the view model as an event.
                        CatErrorComponent(
                            error = state.errorUIModel,
                            onRetry = { viewModel.onEvent(PackScreenState.Retry) },
                        )
                    }

                    is RecapState.RecapPackCalroRixSuccess -> {
                        // The snackbar appears only while the success state carries a flashError;
                        // clicking it resets the state and leaves the screen, dismissing it only
                        // resets the state.
                        Scaffold(
                            snackbarHost = {
                                state.flashError?.let { snackbarError ->
                                    SnackbarErrorComponent(
                                        errorModel = snackbarError,
                                        onClicked = {
                                            viewModel.resetState()
                                            onBackPressed()
                                        },
                                        onDismissed = { viewModel.resetState() },
                                    )
                                }
                            },
                        ) {
                            EditionContent(
                                b = state.recapPackCalroRixUIModel,
                                onBack = { onBackPressed() },
                            )
                        }
                    }

                    // Any other RecapState subtype draws nothing in the body.
                    RecapState.Idle -> {
                        LoaderComponent()
                    }

                    else -> {}
                }

            },
        )
    }


    /**
     * Carries out one-shot navigation events from the view model.
     */
    private fun dispatchRedirection(redirection: EditionState) {
        when (redirection) {
            is EditionState.BackFromEdition -> {
                    // The caller reads these three keys; the numbers go as arrays and the creation
                    // type as its enum name string.
                    val intent = Intent().apply {
                        putExtra("REQUEST_CODE_CLASSIC_NUMBERS", redirection.classicNumbers.toTypedArray())
                        putExtra("REQUEST_CODE_SPECIAL_NUMBERS", redirection.additionnalNumbers.toTypedArray())
                        putExtra("REQUEST_CODE_GRID_CREATION_TYPE", redirection.creationType.name)
                    }
                    // RESULT_OK together with finish is what hands the edited grid back to the
                    // activity that started this one.
                    setResult(RESULT_OK, intent)
                    finish()
            }

            EditionState.Purse -> startModule(AccountNavigator.paymentIntent(this))
            // Restarts the edition with the same game type and grid object read from the intent in
            // onCreate.
            EditionState.Retry -> viewModel.initEdition(gameType, betGrid)

        }
    }

    /**
     * Collects events only while STARTED and stops when stopped; collectLatest would cancel an
     * unfinished handler, but each handler here runs without suspending.
     */
    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { redirection ->
                    dispatchRedirection(redirection)
                }
            }
        }
    }

    /**
     * Order matters: the navigator call comes before super.onCreate, the extras are read before
     * initEdition, and the event observer starts after setContent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        // L'injection se fait avant super.onCreate()
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToRecapPackCalroRix(this)
        super.onCreate(savedInstanceState)
        // Activer le mode edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Applies this screen's enter and exit animations.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)

        // The serialized GameType is mapped to a GameKind; a missing extra, wrong type or unmapped
        // value throws, ending the activity with a crash.
        val regGame = intent.getSerializableExtra("GAME_TYPE") as? GameType ?: throw Exception("type must be set")
        gameType = regGame.toGameType() ?: throw Exception("type must be set")

        // Both extras are required in the same way; a missing or wrongly typed one throws.
        betGrid = intent.getParcelableExtra<Parcelable>("BET_GRID") as? BetGrid ?: throw Exception("bet grid must be set")
        packId = intent.getStringExtra("BET_PACK_ID") ?: throw Exception("packId must be set")

        // Started before setContent, so the state flow is already loading when the first frame
        // shows the Idle loader.
        viewModel.initEdition(gameType, betGrid)

        setContent {
            FdjTheme {
                ProvideGameTheme(gameThemeProvider.getGameTheme(gameType)) {
                    RecapPackCalroRixContent()
                }
            }
        }

        observeRedirectionEvents()

    }

    /**
     * Runs after onCreate and again each time the screen returns to the foreground, for example
     * after the payment screen opened by Purse.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onEvent(PackScreenState.DisplayScreen(packId))
    }

    companion object
}
