/*
 * Hosts the Compose statistics screen for a single game type. onCreate reads the game type from
 * the launching intent, asks the view model to load statistics for it, and renders the screen
 * inside that game's theme. Navigation runs the other way: the activity collects the view model's
 * events while it is started and turns each one into opening the bet grid module, opening the
 * account payment screen, or going back.
 */
package fr.taltanix.statistics.details.ui

import app.account.nav.AccountNavigator
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import app.bet.navigation.BetLegacyIntents
import statistics.details.MivaTorScreen
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import statistics.navigation2.NavigatorProvider
import gametheme.ProvideGameTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import lottery.statistics.GameType
import game.mapping2.gridGameType
import game.mapping2.toLegacyGame
import navigation2.startModule
import app.numbers.screen.NumbersAction
import app.numbers.screen.StatisticsNavigation
import mivator.MivaTorViewModel
import theme.AppTheme
import theme.GameThemeProvider
import res.AnimRes
import app.viewmodel4.MapViewModelFactory

class MivaTorActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    private val viewModel: MivaTorViewModel by viewModels<MivaTorViewModel>(
        factoryProducer = { viewModelFactory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate exits before super.onCreate, so no statistics load,
        // content or event collection is set up.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }

        (applicationContext as NavigatorProvider).navigator.showDetails(this)

        super.onCreate(savedInstanceState)
        // Passing false lets the Compose content draw behind the system bars instead of being
        // inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        overridePendingTransition(
            AnimRes.enter,
            AnimRes.exit,
        )

        // Reads the game type extra; an unknown enum value is logged and treated as missing
        val extras = intent.extras
        val gameType: GameType? = if (extras != null) {
            val value = extras.getString("fr.taltanix.statistics.details.ui.EXTRA_GAME_TYPE")
            if (value != null) {
                try {
                    GameType.valueOf(value)
                } catch (e: Exception) {
                    AppLogger.tag("Bundle").warn(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.statistics.details.ui.EXTRA_GAME_TYPE",
                        GameType::class.java.name,
                        value,
                    )
                    AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // The extra must hold a valid GameType name, because a missing or unknown value becomes
        // null above and the !! then throws. After this line the compiler treats gameType as
        // non-null, which is why the setContent lambda can read gameType.gridGameType directly.
        viewModel.loadStatistics(gameType!!)
        setContent {
            AppTheme {
                val theme = gameThemeProvider.getGameTheme(gameType.gridGameType)
                ProvideGameTheme(theme) {
                    MivaTorScreen(
                        viewModel = viewModel,
                        gameTheme = theme,
                    )
                }
            }
        }
        observeRedirectionEvents()
    }

    override fun onResume() {
        super.onResume()
        // This is sent on every resume, not only the first one, so coming back from the bet or
        // payment screens reports the display again.
        viewModel.onEvent(NumbersAction.DisplayScreen)
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // start, so redirections are not handled while it is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { redirection ->
                    handleRedirection(redirection)
                }
            }
        }
    }

    private fun handleRedirection(redirection: StatisticsNavigation) {
        when (redirection) {
            is StatisticsNavigation.LaunchBet -> openBetGrid(redirection.gameType, redirection.grid)
            StatisticsNavigation.Back -> navigateBack()
            // A Purse event opens the account payment intent through startModule.
            StatisticsNavigation.Purse -> openHome()
        }
    }

    private fun openBetGrid(gameType: GameType, grid: BetGrid) {
        // The bet module takes the legacy game mapping and a list of grids, so the single grid is
        // wrapped with listOf.
        startModule(this, BetLegacyIntents.createGridsIntent(this, gameType.toLegacyGame(), listOf(grid)))
    }

    private fun openHome() {
        startModule(this, AccountNavigator.paymentIntent(this))
    }

    private fun navigateBack() {
        // Routing through the dispatcher gives any registered back callbacks the first chance to
        // handle the press before the default behaviour.
        onBackPressedDispatcher.onBackPressed()
    }
}
