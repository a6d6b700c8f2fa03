/*
 * Reads a game type from the launch intent, hands it to the view model and shows a Compose screen
 * themed for that game, with its callbacks wired to the view model. While the activity is started
 * it collects two flows: PlayNow actions from eventFlow, which open a recap or classic bet screen
 * and close this one, and slice events, which go to the redirection delegate. In onCreate the
 * order matters: the early redirect check comes first, then the navigator call and super.onCreate,
 * then gameType is set before initUIModel.
 */
package fr.taltanix.bet.welrilia.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.viewmodel4.MapViewModelFactory
import bet.detail.model.BetFormat
import bet.navigation.BetNavigatorProvider
import app.jalromex.WelriLiaAction
import app.jalromex.WelriLiaEvent as UIEvent
import app.slices.RedirectionNavigatorFactory
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bet.convert.knGameType
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetRecapLauncherNavigator
import welrilia.ui.screen.welriLiaScreen
import theme.AppTheme
import theme.GameThemeProvider
import gametheme.ProvideGameTheme
import timber.log.Timber
import app.welrilia.WelriLiaViewModel

class WelriLiaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel: WelriLiaViewModel by viewModels { viewModelFactory }
    private val slicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // A true result ends onCreate at once, so none of the setup below runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }

        // Injection must come before the first read of viewModel, because the viewModels delegate
        // builds it lazily from viewModelFactory. The application context must implement
        // BetNavigatorProvider.
        val betComponent = (this.applicationContext as BetNavigatorProvider).getBetNavigator()
        betComponent.navigateToWelriLia(this)

        super.onCreate(savedInstanceState)
        // Turns off window insets fitting, so the content draws behind the system bars and the
        // screen must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // An unknown stored value is logged and treated as missing
        val renroVan = intent.extras?.let { extras ->
            extras.getString("fr.taltanix.bet.welrilia.ui.EXTRA_GAME_TYPE")?.let { value ->
                try {
                    // The intent must carry a valid RenroVan name. A missing extra or an
                    // unknown name gives null, which the trailing !! turns into a
                    // NullPointerException.
                    RenroVan.valueOf(value)
                } catch (e: Exception) {
                    Timber.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.bet.welrilia.ui.EXTRA_GAME_TYPE",
                        RenroVan::class.java.name,
                        value
                    )
                    Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }
        }!!
        // gameType is set before initUIModel and before setContent reads it to choose the theme.
        viewModel.gameType = renroVan
        viewModel.initUIModel()

        setContent {
            // The theme is looked up from the view model's game type when the content is composed,
            // and the same theme is passed to the screen.
            val gameTheme = gameThemeProvider.getBetGameTheme(viewModel.gameType)
            AppTheme {
                ProvideGameTheme(gameTheme) {
                    // Both event callbacks go to viewModel.onEvent, and banner slice events are
                    // turned into redirections by the same delegate that later handles them.
                    welriLiaScreen(
                        viewModel = viewModel,
                        gameTheme = gameTheme,
                        onEvent = viewModel::onEvent,
                        onSlicesEvent = viewModel::onEvent,
                        createSlicesUIEventByBanner = slicesRedirectionDelegate::toRedirection
                    )
                }
            }
        }

        observeRedirectionEvents()
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so it fires again each time the user comes back from another
        // activity or from the background.
        viewModel.onEvent(UIEvent.DisplayScreen)
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, so no redirection is handled while the activity is in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collecting one flow suspends and
                // would otherwise keep the second from ever being collected.
                launch {
                    viewModel.eventFlow
                        .collectLatest {
                            it.handleRedirectionEvent()
                        }
                }
                launch {
                    viewModel.events.collectLatest {
                        slicesRedirectionDelegate.handleRedirection(it)
                    }
                }
            }
        }
    }

    private fun WelriLiaAction.handleRedirectionEvent() {
        // Any action other than PlayNow is ignored here.
        if (this == WelriLiaAction.PlayNow) {
            launchRedirectTarget()
        }
    }

    private fun launchRedirectTarget() {
        // An unknown stored value is logged and treated as UNKNOWN
        val betFormat = intent.extras?.let { extras ->
            val key = BetFormat::class.java.simpleName
            // The extra is stored under the key "BetFormat", the simple class name. For example,
            // "RECAP" gives RECAP, while a missing extra or an unknown name such as "FOO" gives
            // UNKNOWN.
            extras.getString(key)?.let { value ->
                try {
                    BetFormat.valueOf(value)
                } catch (e: Exception) {
                    Timber.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        key,
                        BetFormat::class.java.name,
                        value
                    )
                    Timber.tag("Bundle").v(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            } ?: BetFormat.UNKNOWN
        } ?: BetFormat.UNKNOWN
        // Only RECAP and CLASSIC_BET navigate. Any other format leaves this screen open. The
        // target is tagged DRAW_BREAK under the same key.
        val target = when (betFormat) {
            BetFormat.RECAP -> BetRecapLauncherNavigator.buildActivity(
                context = this,
                gameType = viewModel.gameType,
                startingPointType = betFormat
            ).intent
            BetFormat.CLASSIC_BET -> BetLegacyIntents.createLegacyIntent(
                context = this,
                gameType = viewModel.gameType.knGameType()
            ).toIntent()
            else -> return
        }.putExtra(BetFormat::class.java.simpleName, BetFormat.DRAW_BREAK.name)
        startActivity(target)
        // Finishing after the launch removes this screen, so Back from the target does not come
        // back here.
        finish()
    }
}
