/*
 * Shows a game type's RalsaVia items in a grid, with loading, empty and error states and a button
 * to start a new game. The game type comes from the launching intent. onCreate injects
 * dependencies, parses the game type and passes the snackbar flag to the view model. It then
 * starts loading, collects navigation effects and sets the Compose content. Card and button taps
 * become view model events, and navigation happens only when the view model emits a
 * NavigationAction to the collector started in onCreate. onNewIntent and onResume send further
 * events to the same view model.
 */
package fr.taltanix.apps.maitre.ticket.ralsavia.list.view

import app.account.nav.AccountNavigator
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.bet.navigation.BetRoutingIntents
import app.ui.component.ButtonComponent
import app.ui.component.EmptyComponent
import app.bet.convert.knGameType
import app.viewmodel4.MapViewModelFactory
import flashcodecard.RalsaViaCardComponent
import flashcodedetail.RalsaViaDetailNavigator
import app.ralsavia.list.RalsaViaListViewModel
import melvitec.RalsaViaEvent
import melvitec.ListStatus
import melvitec.NavigationAction
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import di.TicketComponentProvider
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import gametheme.ProvideGameTheme
import app.header.gameLogoHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import snackbar.SnackbarErrorComponent
import app.theme2.FdjTheme
import app.theme2.GameColors
import theme.GameThemeProvider
import app.theme2.ThemedColor
import ticket.R
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import timber.log.Timber

class RalsaViaListActivity : BaseActivity() {

    /**
     * Both lateinit fields are set by the injection call in onCreate, so reading them before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var gameThemeProvider: GameThemeProvider
    @Inject lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The delegate is lazy and reads viewModelFactory on first access, which in onCreate comes
     * after injection.
     */
    private val viewModel by
        viewModels<RalsaViaListViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the check returns true, onCreate returns before injection, super.onCreate and any
        // view model access, so nothing below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as TicketComponentProvider)
            .ticketComponent()
            .injectRalsaViaListActivity(this)
        super.onCreate(savedInstanceState)
        // Lets the window content draw behind the system bars, leaving inset handling to the
        // composed UI.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Sets the opening transition from the two anim resources, one for this activity entering
        // and one for the activity below.
        overridePendingTransition(
            R.anim.animation_slide_in_right,
            R.anim.animation_slide_hold
        )

        // A missing "gameType" extra or a name that is not a RenroVan constant yields null, and
        // the trailing !! then throws NullPointerException, so onCreate fails for such intents.
        val gameType =
            intent?.extras?.getString("gameType")?.let { value ->
                try {
                    // valueOf is case-sensitive and matches the constant name exactly, e.g. the
                    // string stored by RenroVan.name.
                    RenroVan.valueOf(value)
                } catch (e: Exception) {
                    // The first warning records the key, the expected enum class and the rejected
                    // string; the second adds the caught exception.
                    Timber.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "gameType",
                        RenroVan::class.java.name,
                        value
                    )
                    Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }!!
        // An absent extra reads as false.
        val shouldDisplaySnackbar =
            intent.getBooleanExtra("should_display_snackbar", false)
        // This is sent on every onCreate that passes the redirect check, so false is also sent
        // explicitly.
        viewModel.onEvent(
            RalsaViaEvent.DisplayDeletedRalsaViaSnackbar(
                shouldDisplaySnackbar
            )
        )
        // This runs on each onCreate, including a recreation where the same view model instance is
        // kept.
        viewModel.loadFlashCodes(gameType)

        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts on
            // return, so effects are acted on only while the activity is at least started.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels any unfinished handling of an earlier action when a
                    // new one arrives.
                    viewModel.effectsFlow.collectLatest { action ->
                        when (action) {
                            is NavigationAction.StartNewGame ->
                                startModule(
                                    BetRoutingIntents.createIntent(
                                        context = this@RalsaViaListActivity,
                                        gameType = action.gameType.knGameType(),
                                        betPreference = KNBetPreferenceEnum.RETAIL
                                    )
                                )

                            is NavigationAction.OpenRalsaViaDetails ->
                                startModule(
                                    RalsaViaDetailNavigator.buildIntent(
                                        this@RalsaViaListActivity,
                                        gameType,
                                        false,
                                        action.ralsaViaId
                                    )
                                )
                        }
                    }
                }
            }
        }
        // The composition is set up after the effect collector has been launched.
        setContent {
            FdjTheme {
                // The theme is looked up from the parsed game type, and RalsaViaListScreen looks
                // it up again for its header.
                ProvideGameTheme(
                    gameTheme =
                        gameThemeProvider.getBetGameTheme(
                            gameType
                        )
                ) { RalsaViaListScreen(gameType) }
            }
        }
    }

    /**
     * A reused instance does not rerun onCreate, so the snackbar flag is read again here; an
     * absent flag counts as false.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.onEvent(
            RalsaViaEvent.DisplayDeletedRalsaViaSnackbar(
                intent.getBooleanExtra("should_display_snackbar", false)
            )
        )
    }

    /**
     * Runs on every resume, including the first one right after onCreate has started loading.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackFlashCodesIfLoaded()
    }

    @Composable
    private fun RalsaViaListScreen(gameType: RenroVan) {
        // Recomposes on each new state and stops collecting while the lifecycle is below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // Stays null until the flow first emits, so the header gets null purse text at first.
        val userPurseAmount = viewModel.userPurseAmountFlow.collectAsStateWithLifecycle(initialValue = null).value
        val lazyGridState =
            androidx.compose.foundation.lazy.grid.rememberLazyGridState()
        val windowSize = rememberWindowSize()
        // Compact width gives one column and full width (fraction 1). Any other width gives two
        // columns and a 0.7 width fraction, for both the list and the empty view.
        val spanCount = if (windowSize.width != WindowSizeClass.Compact) 2 else 1
        val fillMaxWidthFraction = if (windowSize.width == WindowSizeClass.Compact) 1f else 0.7f
        val gameTheme = gameThemeProvider.getBetGameTheme(gameType)
        // logoHeight is 0.dp here. Back is routed through the dispatcher, so any registered back
        // callbacks still apply.
        gameLogoHeader(
            gameLogoResId = gameTheme.logo,
            gameColors = gameTheme.colors,
            purseText = userPurseAmount,
            logoHeight = 0.dp,
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            onPurseClick = {
                startModule(AccountNavigator.paymentIntent(this))
            },
        ) {
            // All three states are stacked in one Box anchored bottom-center, so they overlay
            // rather than replace each other.
            Box(Modifier.fillMaxSize(), Alignment.BottomCenter) {
                AnimatedVisibility(visible = uiState.listStatus == ListStatus.LOADING) {
                    CircularProgressIndicator()
                }
                // Requires IDLE as well as an empty list, so while loading with no items only the
                // spinner shows.
                AnimatedVisibility(
                    visible =
                        uiState.ralsaViaList.isEmpty() &&
                            uiState.listStatus == ListStatus.IDLE
                ) {
                    EmptyComponent(
                        modifier =
                            Modifier.padding(horizontal = 16.dp)
                                .fillMaxWidth(fillMaxWidthFraction),
                        uiModel = uiState.emptyUIModel
                    )
                }
                // Depends only on the list being non-empty, so the spinner can show over existing
                // items while a reload is in progress.
                AnimatedVisibility(visible = uiState.ralsaViaList.isNotEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(fillMaxWidthFraction),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Both spacings are 8dp, and the horizontal one only takes effect when
                        // there are two columns.
                        LazyVerticalGrid(
                            modifier = Modifier.fillMaxHeight().padding(start = 16.dp, end = 16.dp),
                            columns = GridCells.Fixed(spanCount),
                            state = lazyGridState,
                            contentPadding = PaddingValues(vertical = 2.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The span equals spanCount, so this 16dp top spacer fills a whole row
                            // in both one- and two-column layouts.
                            item(span = { GridItemSpan(spanCount) }) {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                            // A tap sends only the item id to the view model; opening the details
                            // depends on the effect it emits.
                            items(uiState.ralsaViaList) { ralsaViaItem ->
                                RalsaViaCardComponent(
                                    ralsaViaItem = ralsaViaItem,
                                    action = {
                                        viewModel.onEvent(
                                            RalsaViaEvent.RalsaViaClicked(
                                                ralsaViaId = ralsaViaItem.id
                                            )
                                        )
                                    }
                                )
                            }
                            // This 80dp trailing spacer has the default span of one cell. It lets
                            // the last cards scroll clear of the button overlaid at the bottom.
                            item {
                                Spacer(modifier = Modifier.height(80.dp))
                            }
                        }
                        // Declared after the grid in a bottom-aligned Box, so it draws on top of
                        // the grid's lower edge.
                        ButtonComponent(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            text = stringResource(R.string.ralsavia_list_new_game),
                            backgroundColor = ThemedColor(
                                light = GameColors.buttonBackgroundLight,
                                dark = GameColors.buttonBackgroundDark,
                            ).get(),
                            contentColor = ThemedColor(
                                light = GameColors.buttonContentLight,
                                dark = GameColors.buttonContentDark,
                            ).get(),
                            leadingIcon = ImageVector.vectorResource(id = R.drawable.ic_ralsavia_new_game),
                            onClick = {
                                viewModel.onEvent(RalsaViaEvent.NewGame)
                            }
                        )
                    }
                }
                // Shown while displayErrorSnackBar is true, separately from the list and empty
                // states.
                AnimatedVisibility(visible = uiState.displayErrorSnackBar) {
                    // The !! requires snackBarErrorModel to be non-null whenever
                    // displayErrorSnackBar is true, or composition throws. Dismissal sends the
                    // same DisplayDeletedRalsaViaSnackbar(false) event that onCreate and
                    // onNewIntent use, and clicks do nothing.
                    SnackbarErrorComponent(
                        errorModel = uiState.snackBarErrorModel!!,
                        onClicked = { },
                        onDismissed = { viewModel.onEvent(RalsaViaEvent.DisplayDeletedRalsaViaSnackbar(false)) }
                    )
                }
            }
        }
    }
}
