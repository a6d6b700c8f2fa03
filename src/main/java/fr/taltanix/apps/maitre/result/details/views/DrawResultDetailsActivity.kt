/*
 * Shows the details of one draw result as a Compose screen, themed by game type. The activity
 * reads a result id and game type from its intent extras, passes them to the view model and asks
 * it to load the details. The view model drives the UI through state flows, and user actions are
 * passed back to it through `onEvent`. One-off effects come back on `eventFlow`, and `handleEvent`
 * turns each one into navigation, such as opening simulation screens, payment, a web page, the
 * phone dialer or going back.
 */
package fr.taltanix.apps.maitre.result.details.views

import app.account.nav.AccountNavigator
import app.navigation2.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import draw.type.mapping.toCatalogType
import app.viewmodel4.MapViewModelFactory
import app.drawresult.model.DrawResultEffect
import app.drawresult.model.NavigationEvent as UIEvent
import rp.ResultsComponentProvider
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import gametheme.ProvideGameTheme
import app.header.gameLogoHeader
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation2.startModule
import app.util5.dialPhone
import app.result.details2.DrawResultDetailsScreen
import app.simulation.nav.SimulationCreationIntent
import app.simulation.nav.SimulationAlbeVexIntent
import app.simulation.nav.SimulationFavoriteListIntent
import app.theme2.FdjTheme
import theme.GameThemeProvider
import res.AnimRes as TransitionAnimations
import result.details.viewmodel.DrawResultDetailsViewModel
import app.banner.rememberWindowSize

class DrawResultDetailsActivity : BaseActivity() {

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The delegate reads `viewModelFactory` lazily, on first access, so injection must run before
     * anything touches `viewModel`.
     */
    private val viewModel: DrawResultDetailsViewModel by viewModels { viewModelFactory }

    /**
     * This is set only from the intent extras, yet composition, `onResume` and `handleEvent` all
     * read it, so it needs a valid extra to be set before those run.
     */
    private lateinit var type: MainDrawGameType

    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        (applicationContext as ResultsComponentProvider).getResultsComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Together with the layout flags below, this makes content draw behind the system bars,
        // and the header's `paddingValues` handle the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        overridePendingTransition(TransitionAnimations.enter, TransitionAnimations.exit)

        // The collector is tied to `lifecycleScope`, so it stops when the activity is destroyed;
        // it starts before `initialize`, so it is already running when loading begins.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                handleEvent(event)
            }
        }

        intent.extras?.run {
            // If either extra is missing, `return@run` leaves the block, and the view model is
            // never initialized or asked to load.
            val id = getString("fr.taltanix.apps.maitre.result.details.views.EXTRA_ID") ?: return@run
            type = getParcelable<MainDrawGameType>("fr.taltanix.apps.maitre.result.details.views.EXTRA_GAME_TYPE") ?: return@run
            viewModel.initialize(id, type)
            viewModel.getDrawResultDetails()
        }

        setContent {
            FdjTheme {
                val state = viewModel.uiStateFlow.collectAsStateWithLifecycle().value
                // The theme comes from the game type and supplies the logo and colours for the
                // header and the screen.
                val theme = gameThemeProvider.getDrawGameTheme(type)
                // This is `null` until the purse flow emits, so the header first shows no purse
                // text.
                val purseAmount = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
                ProvideGameTheme(theme) {
                    gameLogoHeader(
                        gameLogoResId = theme.logo,
                        gameColors = theme.colors,
                        purseText = purseAmount,
                        logoHeight = 0.dp,
                        onBackClick = { viewModel.onEvent(UIEvent.Back) },
                        onPurseClick = { viewModel.onEvent(UIEvent.Purse) }
                    ) { paddingValues ->
                        val labelState = viewModel.drawLabelStateFlow.collectAsStateWithLifecycle()
                        // Every screen interaction goes through `viewModel::onEvent`, and the view
                        // model may answer with an effect handled in `handleEvent`.
                        DrawResultDetailsScreen(
                            state,
                            viewModel.isNewSimulatorEnabled(),
                            theme,
                            labelState,
                            viewModel::onEvent,
                            rememberWindowSize()
                        )
                    }
                }
            }
        }

        viewModel.trackScreen(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the simulation, payment or web
        // screens, so the screen-display event is sent again each time.
        viewModel.onEvent(UIEvent.DisplayScreen(type))
    }

    override fun onStop() {
        super.onStop()
        // Tracking is switched back on whenever the activity leaves the foreground.
        viewModel.setTrackingEnabled(true)
    }

    private suspend fun handleEvent(event: DrawResultEffect) = when (event) {
        is DrawResultEffect.OpenSimulationFavorites -> {
            // The draw game type is converted with `toCatalogType` because the simulation intents
            // take the catalog form of the type.
            val intent = SimulationFavoriteListIntent.createIntent(
                context = this@DrawResultDetailsActivity,
                gameType = type.toCatalogType(),
                parameters = event.simulationType,
                displayToast = false
            )
            startActivity(intent)
        }

        is DrawResultEffect.CreateSimulationFavorite -> {
            val intent = SimulationAlbeVexIntent.createIntent(
                context = this@DrawResultDetailsActivity,
                gameType = type.toCatalogType(),
                parameters = event.simulation
            )
            startActivity(intent)
        }

        DrawResultEffect.OpenPayment -> startModule(
            this@DrawResultDetailsActivity,
            AccountNavigator.paymentIntent(this@DrawResultDetailsActivity),
        )

        // Going through the dispatcher runs any registered back callbacks before the default
        // behaviour of finishing the activity.
        DrawResultEffect.Back -> onBackPressedDispatcher.onBackPressed()
        is DrawResultEffect.OpenWebPage -> startActivity(
            WebViewActivity.buildIntent(
                this@DrawResultDetailsActivity,
                event.url
            )
        )
        is DrawResultEffect.CallPhone -> startActivity(this@DrawResultDetailsActivity.dialPhone(event.phoneNumber))
        is DrawResultEffect.CreateSimulation -> startActivity(
            SimulationCreationIntent.createIntent(
                this@DrawResultDetailsActivity,
                event.simulation
            )
        )

    }
}
