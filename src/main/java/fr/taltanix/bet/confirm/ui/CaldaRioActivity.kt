/*
 * Shows a Compose confirmation screen for a Bet taken from the launching intent, and turns the
 * view model's navigation events into screen launches or a finish. onCreate reads the bet and its
 * starting point, hands both to the view model, sets the Compose content, and then collects two
 * view-model flows while the activity is started. navigationEvents go to handleRedirection, and
 * events go to the slices redirection delegate. Screens opened through redirectionLauncher report
 * back as RecapAction.BackFromAccount. Authentication results arrive through slicesUiHost and
 * become BackFromAccount or LoginCancelled.
 */
package fr.taltanix.bet.confirm.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.nav.AccountNavigator
import app.bet.navigation.BetHistoryNavigator
import app.deeplink.DeeplinkIntentFactory
import app.navigation.Origin
import app.navigation2.BaseActivity
import app.navigation2.WebViewNavigator
import app.action.NavigationTarget
import app.action.RecapAction
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.viewmodel4.MapViewModelFactory
import auth.viewmodel.AuthRequestViewModel
import screen2.CaldaRioScreen
import bet.confirm2.CaldaRioViewModel
import bet.detail.model.BetFormat
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.bet.R
import bet.navigation.BetNavigatorProvider
import app.slices.RedirectionNavigatorFactory
import app.slices.RedirectionNavigator as SlicesRedirectionDelegate
import app.banner.CountdownBannerModel
import app.home.action.ClickAction
import app.redirection.RedirectionType
import fr.taltanix.domain.bet.data.model.bet.Bet
import history.HistoryActivityFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.intents.JalvaRelIntents
import navigation2.startModule

/**
 * Dependencies are field-injected, so viewModelFactory must be set before the lazy viewModel
 * delegate is first read in onCreate.
 */
class CaldaRioActivity : BaseActivity() {

    /**
     * The view model factory
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The view model
     */
    private val viewModel: CaldaRioViewModel by viewModels { viewModelFactory }

    /**
     * Uses the default factory, unlike viewModel, which is built by the injected
     * MapViewModelFactory.
     */
    private val slicesViewModel: AuthRequestViewModel by viewModels()
    private val slicesRedirectionDelegate: SlicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    /**
     * The bet to confirm
     */
    private lateinit var bet: Bet
    /**
     * Assigned only from the intent extra in onCreate; it is non-null after that because a missing
     * or unknown value throws first.
     */
    private lateinit var startingPointType: BetFormat

    // View components
    private lateinit var snackbarContainer: View

    /**
     * Bridge handed to AuthRequestViewModel.attachView. Its getters read the activity lazily, so
     * rootView is only valid once snackbarContainer has been assigned.
     */
    private val slicesUiHost = object : AuthRequestViewModel.View2 {
        override val hostActivity: FragmentActivity
            get() = this@CaldaRioActivity
        override val lifecycle: Lifecycle
            get() = this@CaldaRioActivity.lifecycle
        override val rootView: View
            get() = snackbarContainer

        // The Parcelable data is ignored; only the boolean outcome is forwarded.
        override fun showAuthResult(result: Boolean, data: Parcelable?) {
            onAuthenticationResult(result)
        }
    }

    /**
     * Result launcher
     */
    private val redirectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for every returning activity, whatever its result code or data, so the view model
        // always gets the same BackFromAccount event.
        viewModel.onEvent(RecapAction.BackFromAccount)
    }

    /**
     * Passes the activity itself to the view model, which can use it as a host.
     */
    private fun requestLogin() = viewModel.onActivityReady(this)

    /**
     * Close screen
     */
    private fun closeScreen() = finish()

    /**
     * Maps each NavigationTarget to one local action. Targets without a branch fall into else and
     * are ignored, so a new target does nothing until a branch is added here.
     */
    private fun handleRedirection(redirection: NavigationTarget) {
        when(redirection) {
            NavigationTarget.Payment -> openSolviVex()
            NavigationTarget.BetRecap -> closeScreen()
            NavigationTarget.Login -> openBetGame()
            is NavigationTarget.WebView2 -> openWebUrl(redirection.url)
            NavigationTarget.BetLimitInitializer -> openWalletScreen()
            NavigationTarget.Exit -> finishWithResult()

            NavigationTarget.BetHistory -> openSupport()
            is NavigationTarget.OpenCrossSellItem -> openDeepLink(redirection.route)

            is NavigationTarget.JalvaRelCurrentDetails -> openSelsaRixForGame(redirection.gameType)
            NavigationTarget.JalvaRel -> openBetScreen()

            NavigationTarget.OpenAppReview -> requestLogin()

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Open the Abo+ screen
     */
    private fun openBetScreen() =
        redirectionLauncher.launch(JalvaRelIntents.createJalvaRelIntent(this).toIntent())

    /**
     * Launch bet limitation activity
     */
    private fun openWalletScreen() =
        redirectionLauncher.launch(AccountNavigator.betLimitIntent(this).toIntent())

    /**
     * Open bets detail
     */
    private fun openSelsaRixForGame(gameType: KNGameTypeEnum) {
        // Builds a summary with id -1 and isJalvaRel set to true for the requested game type,
        // rather than pointing at a stored bet.
        val betLySummary = KNSelsaRixProxy(
            id = -1,
            gameType = gameType,
            isJalvaRel = true
        )
        redirectionLauncher.launch(BetHistoryNavigator.buildActivity(this, betLySummary).toIntent())
    }

    /**
     * Open a deeplink
     */
    private fun openDeepLink(route: String) {
        // Uri.parse does not validate the route; any string is turned into a Uri and passed to the
        // deeplink factory.
        val intent = DeeplinkIntentFactory.createDeeplinkIntent(this, Uri.parse(route))
        startModule(this, intent)
    }

    /**
     * Finish with custom result
     */
    private fun finishWithResult() {
        // Sets result code 1001 with no data before closing, so the caller can tell this exit
        // apart from a plain finish.
        this.setResult(1001)
        this.finish()
    }

    private fun openSupport() {
        startModule(this, HistoryActivityFactory.createHistoryActivity(this))
    }

    /**
     * Open bet game
     */
    private fun openBetGame() {
        val destination = Origin.BET
        // Starts authentication with Origin.BET as the destination; the outcome comes back later
        // through slicesUiHost.showAuthResult.
        slicesViewModel.startAuthentication(destination)
    }

    private fun openSolviVex() =
        redirectionLauncher.launch(AccountNavigator.paymentIntent(this).toIntent())


    /**
     * Open web URL
     *
     * @param webUrl the web URL
     */
    private fun openWebUrl(webUrl: String) =
        startActivity(WebViewNavigator.createUrlActivity(this, webUrl).toIntent())

    /**
     * Must run after snackbarContainer is assigned, because the host's rootView getter reads that
     * lateinit field.
     */
    private fun registerSnackbarHost() = slicesViewModel.attachView(slicesUiHost)

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED. They are cancelled
            // on stop and restarted on the next start, so no navigation happens while the activity
            // is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a handler that is still running when a newer target
                    // arrives; here each handler only starts an intent.
                    viewModel.navigationEvents.collectLatest { redirection -> handleRedirection(redirection) }
                }
                launch {
                    viewModel.events.collectLatest { event ->
                        slicesRedirectionDelegate.handleRedirection(event)
                    }
                }
            }
        }
    }

    private fun onAuthenticationResult(success: Boolean) {
        AppLogger.withTag("CaldaRioActivity")
            .log("CaldaRioActivity onAuthenticationResult success: $success")
        // For example, a true result sends BackFromAccount, the same event as a return through
        // redirectionLauncher, while false sends LoginCancelled.
        viewModel.onEvent(if (success) RecapAction.BackFromAccount else RecapAction.LoginCancelled)
    }

    private fun configureWindow() {
        // Lets content draw behind the system bars, so the Compose layout is responsible for any
        // inset padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Change status bar color
        window.statusBarColor = GameColors.toneB2.toArgb()
        // Change navigation bar color
        window.navigationBarColor = GameColors.toneB2.toArgb()
        // Update icon
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // False asks for light icons on both bars over the toneB2 bar color.
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    /**
     * Wraps the screen so the empty BackHandler applies to all of CaldaRioScreen.
     */
    @Composable
    fun ScreenContainer(
        viewModel: CaldaRioViewModel,
        createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?
    ) {
        // Back presses are consumed while this screen is shown
        BackHandler {}
        // Draws the whole confirmation UI. The banner callback comes from the slices redirection
        // delegate.
        CaldaRioScreen(viewModel, createSlicesUIEventByBanner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this reports true, onCreate returns at once, so super.onCreate and every later step
        // are skipped.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        ((applicationContext ) as BetNavigatorProvider)
            .getBetNavigator()
            .navigateToCaldaRio(this)
        // Called after the navigator call above and before any view or view-model setup.
        super.onCreate(savedInstanceState)

        // Inflate the layout
        setContentView(R.layout.bet_confirm)

        // Get the views
        val composeView: ComposeView = findViewById(R.id.compose_view)!!
        // Must be assigned before registerSnackbarHost, because slicesUiHost.rootView returns
        // this lateinit field.
        snackbarContainer = findViewById<View>(R.id.snackbar_container)!!

        // Get information
        bet = intent.getParcelableExtra<Bet>("fr.taltanix.bet.confirm.ui.EXTRA_BET")!!
        // Null when the extra is absent. An unknown name is also turned into null after logging,
        // instead of letting the exception propagate.
        val startingPoint: BetFormat? =
            intent.extras?.getString("fr.taltanix.bet.confirm.ui.EXTRA_STARTING_POINT_TYPE")?.let { value ->
                try {
                    // valueOf matches the exact constant name and throws IllegalArgumentException
                    // for any other string, which the catch below absorbs.
                    BetFormat.valueOf(value)
                } catch (e: Exception) {
                    AppLogger.withTag("Bundle").warn(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.bet.confirm.ui.EXTRA_STARTING_POINT_TYPE",
                        BetFormat::class.java.name,
                        value
                    )
                    AppLogger.withTag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }
        // Throws NullPointerException when the extra is missing or invalid, so the screen cannot
        // start without a known BetFormat.
        startingPointType = startingPoint!!

        // Must run after super.onCreate, since it uses window and decorView.
        configureWindow()
        // Init the view model
        viewModel.initBet(bet, startingPointType)
        // Compose layout content
        composeView.setContent {
            FdjTheme {
                // Passes toRedirection as a function reference, so banner clicks are turned into
                // ClickActions by the delegate rather than by the screen.
                ScreenContainer(viewModel, slicesRedirectionDelegate::toRedirection)
            }
        }
        // Collection starts only after initBet, so navigation events reflect the bet given above.
        observeRedirectionEvents()
        // Attached last, once snackbarContainer is set and the collectors are registered.
        registerSnackbarHost()
    }

}
