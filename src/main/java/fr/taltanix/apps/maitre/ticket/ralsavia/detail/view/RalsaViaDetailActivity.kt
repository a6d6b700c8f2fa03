/*
 * Shows the detail screen for one bet of a RenroVan game taken from the launching intent, and
 * routes user actions through RalsaViaDetailViewModel. onCreate injects dependencies, parses the
 * game, bet ID and confirmation flag, starts the view model, then sets the Compose content.
 * Injection must come first, because the view model factory and theme provider are lateinit
 * fields. The UI sends RalsaViaDetailEvent values to the view model and draws its state, while
 * navigation comes back as RalsaViaDetailEffect values that onCreate collects and turns into
 * module launches, URL opening or finishing. onResume and onPause push refresh events for the
 * purse shown in the header.
 */
package fr.taltanix.apps.maitre.ticket.ralsavia.detail.view

import app.account.nav.AccountNavigator
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.ralsavia.detail.RalsaViaDetailComponent
import app.ext.asDeepLink
import designsystem.R
import ext.closeActivity
import ext.isExpanded
import app.viewmodel4.MapViewModelFactory
import ralsavia.RalsaViaDetailEffect
import ralsavia.RalsaViaDetailEvent
import ralsavia.RalsaViaDetailUIModel
import ralsavia.RalsaViaDetailUiState
import di.TicketComponentProvider
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import gametheme.ProvideGameTheme
import app.header.gameLogoHeader
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.openUrl
import navigation2.startModule
import app.ticket.navigation.BraleVoNavigator
import navigation.intents.CalvoRiaIntents.createCalvoRiaIntent
import snackbar.SnackbarErrorComponent
import app.theme2.FdjTheme
import theme.GameThemeProvider
import tickets.TicketsNavigator
import timber.log.Timber
import app.ralsavia.detail3.RalsaViaDetailViewModel

class RalsaViaDetailActivity : BaseActivity() {

    /**
     * Filled by the ticket component in onCreate; reading viewModel before that fails, because the
     * lazy delegate needs this factory.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Also set by injection; supplies the outer game theme as well as the header colours and logo.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Lazy: the factory is read on first access, which is the initRalsaVia call made after
     * injection.
     */
    private val viewModel: RalsaViaDetailViewModel by viewModels { viewModelFactory }

    @Composable
    private fun RalsaViaDetailScreen(game: RenroVan) {
        // Both flows are collected only while the lifecycle is at least STARTED; purseAmount stays
        // null until its first emission and is passed to the header as is.
        val ralsaViaDetailsState by viewModel.state.collectAsStateWithLifecycle()
        val purseAmount by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)
        gameLogoHeader(
            gameColors = gameThemeProvider.getBetGameTheme(game).colors,
            gameLogoResId = gameThemeProvider.getBetGameTheme(game).logo,
            purseText = purseAmount,
            logoHeight = 0.dp,
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            onPurseClick = { startModule(AccountNavigator.betLimitIntent(this@RalsaViaDetailActivity)) }
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Loading and failure states draw no detail body; in those states only the
                // snackbar below can still appear.
                if (ralsaViaDetailsState.uiState is RalsaViaDetailUiState.Success) {
                    // Without a model nothing else is drawn, the error snackbar included
                    val uiModel = ralsaViaDetailsState.uiModel ?: return@Box
                    SetRalsaViaDetailComponent(ralsaViaUIModel = uiModel, game = game)
                }

                AnimatedVisibility(visible = ralsaViaDetailsState.displayErrorSnackBar) {
                    // The !! requires snackBarErrorModel to be set whenever displayErrorSnackBar
                    // is true; dismissal is reported as SnackBarHasBeenDisplayed, while taps do
                    // nothing.
                    SnackbarErrorComponent(
                        errorModel = ralsaViaDetailsState.snackBarErrorModel!!,
                        onClicked = {},
                        onDismissed = { viewModel.onEvent(RalsaViaDetailEvent.SnackBarHasBeenDisplayed) }
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun SetRalsaViaDetailComponent(ralsaViaUIModel: RalsaViaDetailUIModel, game: RenroVan) {
        // Each callback only forwards an event to the view model, and any navigation returns
        // through the effects collected in onCreate. The three footer links differ only by the
        // footer path they pass. The favourite callback ignores its second argument and sends just
        // the grid index. enabled is true only for an expanded width class and is recomputed as
        // the window size changes.
        RalsaViaDetailComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
            uiModel = ralsaViaUIModel,
            onScanReceiptClick = { viewModel.onEvent(RalsaViaDetailEvent.ScanReceipt(game)) },
            onSalesPointClick = { viewModel.onEvent(RalsaViaDetailEvent.SalesPoint(game)) },
            onRulesClick = { viewModel.onEvent(RalsaViaDetailEvent.OpenWebview(ralsaViaUIModel.footer.gameRulesPath)) },
            onForbiddenClick = { viewModel.onEvent(RalsaViaDetailEvent.OpenWebview(ralsaViaUIModel.footer.anjRulesPath)) },
            onInpesClick = { viewModel.onEvent(RalsaViaDetailEvent.OpenWebview(ralsaViaUIModel.footer.arjelRulesPath)) },
            onFavoriteClick = { index, _ -> viewModel.onEvent(RalsaViaDetailEvent.SaveGridToFavorite(index)) },
            onHelpLayerClick = { helpLayerID: BetHelpLayerType -> viewModel.onEvent(RalsaViaDetailEvent.HelpLayer(helpLayerID)) },
            onDeleteClick = { viewModel.onEvent(RalsaViaDetailEvent.DeleteRalsaVia) },
            enabled = isExpanded(calculateWindowSizeClass(this).widthSizeClass)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this reports true, onCreate returns at once, so no injection, view model setup or
        // content happens below.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        // injection
        (applicationContext as TicketComponentProvider).ticketComponent().injectRalsaViaDetailActivity(this)
        // Injection sits before super.onCreate, so the injected fields are already set while the
        // base activity is created.
        super.onCreate(savedInstanceState)
        closeActivity()

        // Lets content draw behind the status and navigation bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The screen slides in from the bottom while the previous one stays in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)

        // A missing or unknown BET_TYPE gives null, so the !! below throws after logging both
        // warnings; callers must pass a valid RenroVan name.
        val game: RenroVan = intent?.extras?.getString(BET_TYPE)
            ?.let {
                // valueOf matches the exact constant name, so a differently cased or unknown
                // string throws IllegalArgumentException, which is caught here.
                try {
                    RenroVan.valueOf(it)
                } catch (e: Exception) {
                    Timber.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        BET_TYPE,
                        RenroVan::class.java.name,
                        it
                    )
                    Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }!!
        // BET_ID must be present, or the !! throws NullPointerException; the confirmation flag
        // falls back to false when absent.
        val betID = intent?.getStringExtra(BET_ID)!!
        val isConfirmation = intent?.getBooleanExtra(IS_CONFIRMATION, false) ?: false

        // Runs in onCreate, so the view model has the bet before the DisplayScreen and
        // PurseRefresh events sent from onResume.
        viewModel.initRalsaVia(game, betID, isConfirmation)

        // Activity-level effects observation
        lifecycleScope.launch {
            // Collection runs only between onStart and onStop and restarts on each return, so no
            // effect is handled while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest would cancel handling of an effect when a newer one arrives;
                    // each branch here only starts work synchronously.
                    viewModel.events.collectLatest { effect ->
                        when (effect) {
                            // After the bet is removed, the tickets list opens as a deep link;
                            // this activity is not finished here.
                            RalsaViaDetailEffect.RalsaViaDeleted ->
                                startModule(TicketsNavigator.newIntent(this@RalsaViaDetailActivity).asDeepLink())
                            RalsaViaDetailEffect.SalesPoint -> startModule(createCalvoRiaIntent(this@RalsaViaDetailActivity))
                            is RalsaViaDetailEffect.OpenWebview -> openUrl(effect.url)
                            // Unlike the other effects, scanning replaces this screen: the scanner
                            // module starts and this activity finishes.
                            RalsaViaDetailEffect.ScanReceipt -> {
                                startModule(BraleVoNavigator.buildActivity(this@RalsaViaDetailActivity))
                                finish()
                            }
                        }
                    }
                }
            }
        }

        setContent {
            FdjTheme {
                // The theme and the screen both use the game parsed above, so header colours and
                // events stay tied to that game.
                ProvideGameTheme(gameTheme = gameThemeProvider.getBetGameTheme(game)) {
                    RalsaViaDetailScreen(game)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A purse refresh is requested on pause as well as on resume, so leaving and returning
        // sends two.
        viewModel.onEvent(RalsaViaDetailEvent.PurseRefresh)
    }

    override fun onResume() {
        super.onResume()
        // DisplayScreen is sent on every resume, including the first one after onCreate.
        viewModel.onEvent(RalsaViaDetailEvent.DisplayScreen)
        // The purse is also reloaded on return, so changes made in other screens are shown.
        viewModel.onEvent(RalsaViaDetailEvent.PurseRefresh)
    }

    companion object {
        /**
         * Keys carry the package name as a prefix, which makes a clash with other extras in the
         * same intent unlikely.
         */
        private const val BET_TYPE = "fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:BET_TYPE"
        private const val BET_ID = "fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:BET_ID"
        private const val IS_CONFIRMATION = "fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:IS_CONFIRMATION"
    }
}
